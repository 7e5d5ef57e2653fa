/*
 * A name and value pair with no setters; TransmitParameters writes each one as a JSON object.
 */
package com.fr.base;

/**
 * A named parameter value.
 */
public class Parameter {
	private String name;
	private Object value;

	public Parameter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
