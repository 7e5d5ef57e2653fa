package com.fr.fs.dao;

/**
 * An object stored through the DAO layer. The id is -1 until it is saved.
 */
public abstract class DaoObject {
	private long id = -1;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	protected abstract int hashCode4Properties();

	public abstract boolean equals4Properties(Object obj);

	public abstract void save();

	public abstract void update();

	public abstract void remove();
}
