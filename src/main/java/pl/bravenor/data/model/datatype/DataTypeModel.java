package pl.bravenor.data.model.datatype;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type of the data type model hierarchy.
 */
public abstract class DataTypeModel {

	/**
	 * Private, so instances come only through the marker constructor below.
	 */
	private DataTypeModel() {
	}

	/**
	 * Constructor used by subclasses.
	 */
	public DataTypeModel(DefaultConstructorMarker marker) {
		this();
	}

}
