package app.base.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.ActionType;

import io.reactivex.disposables.Disposables;

import j0.a.t.c_2;

import org.junit.Test;

public class BaseDisposableHostTest {
  private final BaseDisposableHost host = new BaseDisposableHost() {
  };

  private static c_2 subscription() {
    // Wraps an empty disposable, so isDisposed changes only through what the host does.
    return c_2.wrap(Disposables.empty());
  }

  @Test
  public void runningAnActionAgainDisposesItsEarlierSubscription() {
    c_2 first = subscription();
    c_2 second = subscription();
    host.addActionDisposable(first, ActionType.FETCH_CHANNEL);
    // runAction is true while a subscription is held for that action.
    assertTrue(host.runAction(ActionType.FETCH_CHANNEL));

    // Only one subscription is held per action; registering a second one disposes the first.
    host.addActionDisposable(second, ActionType.FETCH_CHANNEL);

    assertTrue(first.isDisposed());
    assertFalse(second.isDisposed());
    assertSame(second, host.getActionDisposables().get(ActionType.FETCH_CHANNEL));
    assertTrue(host.runAction(ActionType.FETCH_CHANNEL));
  }

  @Test
  public void dispatchingActionsEndsOnlyThoseActions() {
    c_2 fetch = subscription();
    c_2 search = subscription();
    host.addActionDisposable(fetch, ActionType.FETCH_CHANNEL);
    host.addActionDisposable(search, ActionType.SEARCH);

    // Disposes and forgets only FETCH_CHANNEL, and leaves SEARCH running.
    host.dispatchActions(ActionType.FETCH_CHANNEL);

    assertTrue(fetch.isDisposed());
    assertFalse(host.runAction(ActionType.FETCH_CHANNEL));
    assertFalse(search.isDisposed());
    assertTrue(host.runAction(ActionType.SEARCH));
  }

  @Test
  public void releasingEndsEverySubscriptionAndTheHostStaysUsable() {
    c_2 plain = subscription();
    c_2 action = subscription();
    host.addDisposable(plain);
    host.addActionDisposable(action, ActionType.SEARCH);

    // Releasing disposes both plain subscriptions and action subscriptions, and empties the action
    // map.
    host.run();

    assertTrue(plain.isDisposed());
    assertTrue(action.isDisposed());
    assertTrue(host.getActionDisposables().isEmpty());
    c_2 later = subscription();
    host.addDisposable(later);
    // A disposable added after releasing must stay live, unlike one added to a CompositeDisposable
    // after dispose().
    assertFalse(later.isDisposed());
  }
}
