package com.fr.data.dao;

/**
 * Converts a field's value to the value stored in its column, and back.
 */
public interface FCValueMapper {
	Object field2Value(Object value);

	Object value2Field(Object value);
}
