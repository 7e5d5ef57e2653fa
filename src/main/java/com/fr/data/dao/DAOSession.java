/*
 * Builds each SQL statement as a string from an ObjectTableMapper, binds values through prepared
 * statements, and reads and writes object fields by reflection. Every read or write starts in
 * getMapper, which also creates the class's table the first time the class is seen. Values pass
 * through field2Value on the way to the database and through value2Field on the way back. The
 * connection field is shared state: between beginTransaction and commit or rollback every call
 * reuses it, so commit needs a prior beginTransaction.
 */
package com.fr.data.dao;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes mapped objects in the database at the system property fr.dao.url. A class's
 * mapper comes from its static getObjectTableMapper(), and its table is created on first use.
 * Outside a transaction each call takes its own connection and closes it.
 */
public class DAOSession {
	/**
	 * Used when fr.dao.url is unset; DB_CLOSE_DELAY=-1 keeps the in-memory database alive after
	 * its last connection closes, so separate per-call connections see the same tables.
	 */
	private static final String URL = "jdbc:h2:mem:fr;DB_CLOSE_DELAY=-1";
	private static final Set<Class> CREATED_TABLES = new HashSet<Class>();
	/**
	 * Non-null only during a transaction; connect hands it out and release leaves it open.
	 */
	private Connection connection;

	public void beginTransaction() throws Exception {
		connection = open();
		connection.setAutoCommit(false);
	}

	public void commit() throws Exception {
		connection.commit();
		close();
	}

	public void rollback() throws Exception {
		if (connection != null) {
			connection.rollback();
			close();
		}
	}

	public void close() throws Exception {
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}

	/**
	 * Inserts the object, sets the generated id on it and returns that id.
	 */
	public long save(Object obj) throws Exception {
		ObjectTableMapper mapper = getMapper(obj.getClass());
		FieldColumnMapper[] fcs = mapper.getFieldColumnMappers();
		String columns = "", values = "";
		List params = new ArrayList();
		for (int i = 0; i < fcs.length; i++) {
			// For ReportletEntry, whose key mapper comes first, values becomes "DEFAULT, ?" with
			// only webletPath bound, which leaves the key to the database.
			String sep = i == 0 ? "" : ", ";
			columns += sep + fcs[i].getColumnName();
			if (fcs[i] instanceof PrimaryKeyFCMapper) {
				values += sep + "DEFAULT";
			} else {
				values += sep + "?";
				params.add(value(obj, fcs[i]));
			}
		}
		Connection conn = connect();
		try {
			PreparedStatement ps = conn.prepareStatement("INSERT INTO " + mapper.getTable().getName() + " ("
					+ columns + ") VALUES (" + values + ")", Statement.RETURN_GENERATED_KEYS);
			bind(ps, params).executeUpdate();
			// RETURN_GENERATED_KEYS makes the key produced for the DEFAULT column readable here;
			// only the first row's first column is used.
			ResultSet rs = ps.getGeneratedKeys();
			rs.next();
			long id = rs.getLong(1);
			// field searches superclasses too, so an entry's inherited BaseEntry id gets the new
			// value.
			field(obj.getClass(), primaryKey(mapper).getFieldName()).set(obj, id);
			return id;
		} finally {
			release(conn);
		}
	}

	/**
	 * Writes every column of the object's row; true when the row was there.
	 */
	public boolean update(Object obj) throws Exception {
		ObjectTableMapper mapper = getMapper(obj.getClass());
		FieldColumnMapper[] fcs = mapper.getFieldColumnMappers();
		String sql = "UPDATE " + mapper.getTable().getName() + " SET ";
		List params = new ArrayList();
		for (int i = 0; i < fcs.length; i++) {
			// Every column, the key included, is set; the key is bound again last for WHERE, so
			// params hold the SET values and then the key.
			sql += (i == 0 ? "" : ", ") + fcs[i].getColumnName() + " = ?";
			params.add(value(obj, fcs[i]));
		}
		FieldColumnMapper key = primaryKey(mapper);
		params.add(value(obj, key));
		return execute(sql + " WHERE " + key.getColumnName() + " = ?", params) > 0;
	}

	/**
	 * Saves an object whose id is negative, else updates it.
	 */
	public boolean saveOrUpdate(Object obj) throws Exception {
		// The key value is cast to Long; an unsaved object's -1 takes the save path, which reports
		// true once save returns.
		if (((Long) value(obj, primaryKey(getMapper(obj.getClass())))) < 0) {
			save(obj);
			return true;
		}
		return update(obj);
	}

	/**
	 * The object with that id, or null when there is none.
	 */
	public Object load(Class cls, long id) throws Exception {
		List list = select(cls, primaryKey(getMapper(cls)), id);
		return list.isEmpty() ? null : list.get(0);
	}

	public List list(Class cls) throws Exception {
		return select(cls, null, null);
	}

	public List listByFieldValue(Class cls, String fieldName, Object value) throws Exception {
		for (FieldColumnMapper fc : getMapper(cls).getFieldColumnMappers()) {
			// Matches the Java field name, not the column name, and converts the value to its
			// stored form.
			if (fc.getFieldName().equals(fieldName)) {
				return select(cls, fc, fc.field2Value(value));
			}
		}
		throw new DAOException("No field " + fieldName + " in " + cls.getName());
	}

	/**
	 * Deletes the row with that id; true when there was one.
	 */
	public boolean deleteByPrimaryKey(Class cls, long id) throws Exception {
		ObjectTableMapper mapper = getMapper(cls);
		List params = new ArrayList();
		params.add(id);
		return execute("DELETE FROM " + mapper.getTable().getName() + " WHERE "
				+ primaryKey(mapper).getColumnName() + " = ?", params) > 0;
	}

	/**
	 * Each row becomes a new object from the class's no-argument constructor, with every mapped
	 * field filled from its column through value2Field. A null where lists the whole table, and
	 * value is then ignored.
	 */
	private List select(Class cls, FieldColumnMapper where, Object value) throws Exception {
		ObjectTableMapper mapper = getMapper(cls);
		String sql = "SELECT * FROM " + mapper.getTable().getName();
		List params = new ArrayList();
		if (where != null) {
			sql += " WHERE " + where.getColumnName() + " = ?";
			params.add(value);
		}
		List result = new ArrayList();
		Connection conn = connect();
		try {
			ResultSet rs = bind(conn.prepareStatement(sql), params).executeQuery();
			while (rs.next()) {
				Object obj = mapper.getObjectClass().getDeclaredConstructor().newInstance();
				for (FieldColumnMapper fc : mapper.getFieldColumnMappers()) {
					field(cls, fc.getFieldName()).set(obj, fc.value2Field(rs.getObject(fc.getColumnName())));
				}
				result.add(obj);
			}
			return result;
		} finally {
			release(conn);
		}
	}

	private int execute(String sql, List params) throws Exception {
		Connection conn = connect();
		try {
			return bind(conn.prepareStatement(sql), params).executeUpdate();
		} finally {
			release(conn);
		}
	}

	/**
	 * JDBC parameter indexes start at 1, so list item i goes to index i + 1.
	 */
	private static PreparedStatement bind(PreparedStatement ps, List params) throws Exception {
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}

	private ObjectTableMapper getMapper(Class cls) throws Exception {
		// invoke(null) works because getObjectTableMapper is static; a class without it makes
		// getMethod throw NoSuchMethodException.
		ObjectTableMapper mapper = (ObjectTableMapper) cls.getMethod("getObjectTableMapper").invoke(null);
		synchronized (CREATED_TABLES) {
			if (!CREATED_TABLES.contains(cls)) {
				String ddl = "";
				for (FieldColumnMapper fc : mapper.getFieldColumnMappers()) {
					// For ReportletEntry's path column this adds "webletPath VARCHAR(255)";
					// nullable columns get no NOT NULL.
					ddl += (ddl.length() == 0 ? "" : ", ") + fc.getColumnDDL();
				}
				execute("CREATE TABLE IF NOT EXISTS " + mapper.getTable().getName() + " (" + ddl + ")",
						new ArrayList());
				// Recorded only after CREATE succeeds, so a failed create is tried again on the
				// next call.
				CREATED_TABLES.add(cls);
			}
		}
		return mapper;
	}

	private static FieldColumnMapper primaryKey(ObjectTableMapper mapper) throws DAOException {
		for (FieldColumnMapper fc : mapper.getFieldColumnMappers()) {
			if (fc instanceof PrimaryKeyFCMapper) {
				return fc;
			}
		}
		throw new DAOException("No primary key in " + mapper.getTable().getName());
	}

	private static Object value(Object obj, FieldColumnMapper fc) throws Exception {
		return fc.field2Value(field(obj.getClass(), fc.getFieldName()).get(obj));
	}

	private static Field field(Class cls, String name) throws NoSuchFieldException {
		// Walks up to Object, so inherited fields are found; a subclass field of the same name
		// wins.
		for (Class c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private Connection open() throws Exception {
		return DriverManager.getConnection(System.getProperty("fr.dao.url", URL));
	}

	private Connection connect() throws Exception {
		return connection != null ? connection : open();
	}

	private void release(Connection conn) throws Exception {
		// Compared by reference, so the transaction's connection stays open until commit, rollback
		// or close.
		if (conn != connection) {
			conn.close();
		}
	}
}
