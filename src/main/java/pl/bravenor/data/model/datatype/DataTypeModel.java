package pl.bravenor.data.model.datatype;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type of the data type model hierarchy.
 */
public abstract class DataTypeModel {

	/**
	 * Constructor used by the Kotlin subclasses.
	 */
	protected DataTypeModel() {
	}

	/**
	 * Constructor used by subclasses.
	 */
	public DataTypeModel(DefaultConstructorMarker marker) {
		this();
	}

}
