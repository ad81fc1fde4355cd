/*
 * Abstract base with no members; SearchHistoryDaoImpl extends it.
 */
package app.dao;

public abstract class SearchHistoryDao {}
