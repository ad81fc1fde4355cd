/*
 * A single operation that takes no arguments, started through run.
 */
package app.ui.base.action;

public interface Action {
  void run();
}
