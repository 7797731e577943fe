/*
 * Nests a Query inside the result, and a list of Categorymember entries holding ns, pageid and
 * title inside Query.
 */
package pl.bravenor.data.model.wikicategory

data class WikiCategoryResult(
	val batchcomplete: String,
	val query: Query
) {
	data class Query(
        val categorymembers: List<Categorymember>
	) {
		data class Categorymember(
			val ns: Int,
			val pageid: Int,
			val title: String
		)
	}
}
