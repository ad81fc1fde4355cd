/*
 * Declares no members, so the concrete DAO supplies everything for channel partials.
 */
package app.dao;

public abstract class ChannelPartialDao {
}
