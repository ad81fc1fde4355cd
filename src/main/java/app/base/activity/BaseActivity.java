/*
 * Abstract base for the app's screens that gathers shared activity plumbing: cached view lookups,
 * a progress overlay, error dialogs, typed intent extras, and open and close animations. onCreate
 * picks the finish animation from an intent extra. It then either subscribes to ChannelBus and
 * routes each event by its type, or finishes the activity at once. releaseResources later ends
 * that subscription and runs the presenter. The fields disposables, actionDisposables,
 * eventDisposable, viewCache and the two TransitionAnim fields are state these methods share
 * across the lifecycle.
 */
package app.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.article.ActionDialog;
import app.article.ContextResourcesKt;
import app.core.ActionType;
import app.core.ChannelBus;
import app.core.Prefs;
import app.enums.ButtonStyle;
import app.enums.Icon;
import app.enums.LifecycleEvent;
import app.enums.PushSetting;
import app.enums.TransitionAnim;
import app.layout.activity.ActivityFrameLayout;
import app.ui.base.action.Action;
import app.ui.base.action.ErrorView;
import app.ui.id.ViewIds;

import h0.b.k.h;

import j0.a.l;
import j0.a.t.b;
import j0.a.t.c_2;
import j0.a.v.d;

import java.util.HashMap;

import l0.k;
import l0.o.b.a;
import l0.o.c.g;

import live.arca.android.R;
import live.arca.android.model.data.AppLifecyclePayload;
import live.arca.android.model.data.EldaDex;
import live.arca.android.model.data.Redirection;
import live.arca.android.model.exception.RetrofitException;
import live.arca.android.view.eldadex.EldaDexView;
import live.arca.android.view.navigation.GlobalNavigation;

public abstract class BaseActivity
  extends h
  implements ErrorView, DisposableHost {

  /**
   * Holds the handle returned by ChannelBus.subscribeOnMain in onCreate. releaseResources, or a
   * repeated onCreate, calls f() on it when i() is false, then sets it to null or replaces it.
   */
  @Nullable
  public c_2 eventDisposable;
  /**
   * Within this class, disposables and actionDisposables are read only through getDisposables and
   * getActionDisposables. The DisposableHost methods below pass the activity itself to static
   * helpers instead of touching these fields.
   */
  @NonNull
  public final b disposables = new b();
  @NonNull
  public final HashMap<ActionType, c_2> actionDisposables = new HashMap<>();

  @Nullable
  public TransitionAnim startTransition;
  /**
   * While true, setContentView(int) wraps the inflated layout in an ActivityFrameLayout; when
   * false the id goes to w1().m unwrapped. setContentLayout resets it to true.
   */
  public boolean wrapContent = true;

  /**
   * The chained assignment gives both startTransition and finishTransition the value SLIDE;
   * onCreate may then replace finishTransition from the intent.
   */
  @Nullable
  public TransitionAnim finishTransition =
    startTransition = TransitionAnim.SLIDE;

  public BaseActivity() {
  }

  /**
   * Created lazily by findViewCached and keyed by view id.
   */
  @Nullable
  public HashMap viewCache;

  /**
   * Like the other DisposableHost methods here, this passes the activity as host to the same
   * i0.f.a.e.c0.g helper that BaseDisposableHost calls.
   */
  @Override
  public void addActionDisposable(
    @NonNull c_2 disposable,
    @NonNull ActionType action
  ) {
    g.e(disposable, "disposable");
    g.e(action, "action");

    i0.f.a.e.c0.g.k(this, disposable, action);
  }

  @Override
  public void addClosable(@NonNull Object closable) {
    g.e(closable, "closable");

    i0.f.a.e.c0.g.p(this, closable);
  }

  public void onActionType(@NonNull Icon actionType) {
    g.e(actionType, "actionType");
  }

  /**
   * Called from the ChannelBus subscription for every AppLifecyclePayload; by default the event is
   * ignored.
   */
  public void onAppStateChanged(@NonNull LifecycleEvent appState) {
    g.e(appState, "appState");
  }

  @Override
  public void attachBaseContext(@NonNull Context newBase) {
    g.e(newBase, "newBase");
    // The activity's base context becomes a ProxyContextWrapper around newBase rather than newBase
    // itself.
    super.attachBaseContext(new ProxyContextWrapper(newBase));
  }

  public boolean onKeyEvent(int keyCode) {
    return false;
  }

  /**
   * Gates the EldaDex view in the event subscription: with the default false, EldaDex and
   * PushSetting events change nothing on screen.
   */
  public boolean shouldShowEldaDex() {
    return false;
  }

  /**
   * Returning false, the default, makes any Redirection event finish this activity with no
   * animation; override it to keep the screen open.
   */
  public boolean isRedirectionHandled(String slug, Integer postId) {
    return false;
  }

  /** Whether this screen shows that article; an in-app push for it then opens nothing new. */
  public boolean isArticleOpen(Integer articleId) {
    return false;
  }

  @Override
  public void onRetrofitError(@NonNull RetrofitException error, boolean isCancelable, @NonNull kotlin.jvm.functions.Function0<kotlin.Unit> submitAction) {
    // A RetrofitException with a null message shows nothing; any other message becomes an onError
    // dialog.
    String message = error.getMessage();
    if (message != null) {
      this.onError(message, isCancelable, submitAction);
    }
  }

  public boolean processAction(@NonNull ActionType action) {
    g.e(action, "action");
    return i0.f.a.e.c0.g.x0(this, action);
  }

  /**
   * When true, finish skips its pop animation, and a restored instance continues in onCreate with
   * an empty Intent instead of finishing.
   */
  public boolean isNoTransition() {
    return false;
  }

  @Override
  public void dispatchActions(@NonNull ActionType... actions) {
    g.e(actions, "actions");
    i0.f.a.e.c0.g.q(this, actions);
  }

  /**
   * Receives every event that is not a Redirection, AppLifecyclePayload, EldaDex or PushSetting.
   */
  public void onEventReceived(@NonNull Object data) {
    g.e(data, "data");
  }

  @Override
  public void showLoading() {
    // A delay of 0 takes the else branch of showProgressMessage, so the backdrop appears fully
    // opaque at once.
    this.showProgressMessage(null, 0L);
  }

  public final void showProgressMessage(@Nullable String message, long delay) {
    // hideLoading first resets the overlay and makes layoutActivityContent visible, so repeated
    // calls start from the same state.
    this.hideLoading();
    FrameLayout progressLayout = (FrameLayout) this.findViewCached(ViewIds.progressActivityFrameShowContent);
    g.d(progressLayout, "progressActivityFrameShowContent");
    progressLayout.setVisibility(View.VISIBLE);
    i0.f.a.e.c0.g.l1((TextView) this.findViewCached(ViewIds.textActivityFrameShowContent), message, SetProgressTextFunction.INSTANCE);
    // With a delay, the backdrop stays transparent for that long, then fades in over 300 ms; a
    // delay of 500 gives alpha 0 until 500 ms and full opacity at 800 ms. Otherwise a zero-length
    // 1-to-1 animation shows it opaque and replaces any fade still running.
    if (delay > 0L) {
      FrameLayout backdrop = (CardView) this.findViewCached(ViewIds.backdropActivityFrameShowContent);
      AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
      animation.setDuration(300L);
      animation.setStartOffset(delay);
      backdrop.startAnimation(animation);
    } else {
      FrameLayout backdrop = (CardView) this.findViewCached(ViewIds.backdropActivityFrameShowContent);
      AlphaAnimation animation = new AlphaAnimation(1.0F, 1.0F);
      animation.setDuration(0L);
      animation.setStartOffset(0L);
      backdrop.startAnimation(animation);
    }
  }

  /**
   * Defaults to null; releaseResources calls run() on whatever a subclass returns here, such as a
   * BaseDisposableHost.
   */
  @Nullable
  public Action getPresenter() {
    return null;
  }

  public final void finishWithTransition(
    @NonNull TransitionAnim transition
  ) {
    g.e(transition, "transition");
    // Storing the transition before calling finish() is what makes finish use this animation.
    this.finishTransition = transition;
    this.finish();
  }

  @Override
  public void finish() {
    super.finish();
    if (!this.isNoTransition()) {
      TransitionAnim transition = this.finishTransition;
      // Runs after super.finish and applies the pop pair of finishTransition.
      this.overridePendingTransition(transition.popEnterRes, transition.popExitRes);
    }
  }

  /**
   * Runs from onPause when the activity is finishing and again from onDestroy. So presenter.run,
   * g.S and onResourcesReleased can each be called twice; only the event handle is guarded, by
   * being set to null below.
   */
  public final void releaseResources() {
    Action presenter = this.getPresenter();
    if (presenter != null) {
      presenter.run();
    }

    c_2 eventDisposable = this.eventDisposable;
    if (eventDisposable != null) {
      if (!(eventDisposable != null ? eventDisposable.i() : null)) {
        c_2 current = this.eventDisposable;
        if (current != null) {
          current.f();
        }
      }
    }

    this.eventDisposable = null;
    i0.f.a.e.c0.g.S(this);
    this.onResourcesReleased();
  }

  @Nullable
  public final String getStringArg(@NonNull String key) {
    g.e(key, "key");
    Intent intent = this.getIntent();
    return intent != null ? intent.getStringExtra(key) : null;
  }

  @Nullable
  public final Long getLongArg(@NonNull String key) {
    g.e(key, "key");
    Intent intent = this.getIntent();
    if (intent != null) {
      // Long.MIN_VALUE marks a missing extra, so an extra that really holds Long.MIN_VALUE also
      // reads as null; any other value, 0 included, is returned.
      Long value = intent.getLongExtra(key, Long.MIN_VALUE);
      if (value != Long.MIN_VALUE) {
        return value;
      }
    }

    return null;
  }

  public final boolean getBooleanArg(@NonNull String key, boolean defaultValue) {
    g.e(key, "key");
    Intent intent = this.getIntent();
    return i0.f.a.e.c0.g.R0(intent != null ? (Boolean) intent.getBooleanExtra(key, defaultValue) : null, defaultValue);
  }

  @Nullable
  public final Integer getIntArg(@NonNull String key) {
    g.e(key, "key");
    Intent intent = this.getIntent();
    if (intent != null) {
      // Uses the same sentinel scheme: Integer.MIN_VALUE, whether stored or absent, yields null.
      Integer value = intent.getIntExtra(key, Integer.MIN_VALUE);
      if (value != Integer.MIN_VALUE) {
        return value;
      }
    }

    return null;
  }

  @Override
  public b getDisposables() {
    return this.disposables;
  }

  /**
   * Last step of releaseResources; it may run twice for one activity.
   */
  public void onResourcesReleased() {
  }

  @NonNull
  @Override
  public HashMap<ActionType, c_2> getActionDisposables() {
    return this.actionDisposables;
  }

  /**
   * A miss calls findViewById and stores the result, even null. A stored null reads as a miss
   * again, so ids absent from the layout are searched on every call.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  /** findViewCached under the names some screens override or call. */
  public View _$_findCachedViewById(int id) {
    return this.findViewCached(id);
  }

  public View findCachedViewById(int id) {
    return this.findViewCached(id);
  }

  @NonNull
  public final GlobalNavigation getNavigation() {
    // The cast throws ClassCastException if that id belongs to a different view type.
    View viewGlobalNavigation = this.findViewCached(ViewIds.viewGlobalNavigation);
    g.d(viewGlobalNavigation, "viewGlobalNavigation");
    return (GlobalNavigation) viewGlobalNavigation;
  }

  // Attaches the global navigation to this activity and makes it visible.
  public final GlobalNavigation initNavigation() {
    GlobalNavigation navigation = (GlobalNavigation) this.findViewCached(ViewIds.viewGlobalNavigation);
    if (navigation == null) {
      // throw null raises a NullPointerException, so the layout must contain viewGlobalNavigation.
      throw null;
    }
    g.e(this, "activity");
    navigation.activity = this;
    i0.f.a.e.c0.g.n1(navigation, Boolean.TRUE, 0, 2);
    return navigation;
  }

  /** initNavigation under the name the Kotlin screens use. */
  public final GlobalNavigation findNavigation() {
    return this.initNavigation();
  }

  @Override
  public void onDestroy() {
    // Resources are released before super.onDestroy runs.
    this.releaseResources();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only a finishing activity releases here; a screen that is merely paused keeps its
    // subscription and presenter.
    if (this.isFinishing()) {
      this.releaseResources();
    }
  }

  public void onEnter() {
  }

  public void onExit() {
  }

  @Override
  public void addDisposable(@NonNull c_2 disposable) {
    g.e(disposable, "disposable");

    i0.f.a.e.c0.g.j(this, disposable);
  }

  /**
   * Returning false makes onCreate finish the activity at once with no animation, so screens that
   * stay open must return true.
   */
  public abstract boolean shouldSubscribeEvents();

  public final void requestPermissionThen(String permission, a<k> grantedAction, a<k> deniedAction) {
    g.e(permission, "permission");
    g.e(grantedAction, "grantedAction");
    g.e(deniedAction, "deniedAction");

    // A check result of 0 runs grantedAction immediately on the calling thread; otherwise the
    // answer arrives later through PermissionResultConsumer.
    if (h0.h.f.a.a(this, permission) == 0) {
      grantedAction.invoke();
    } else {
      i0.k.a.e rxPermissions = new i0.k.a.e(this);
      String[] permissions = {permission};
      j0.a.k trigger = j0.a.k.h(i0.k.a.e.c);
      i0.k.a.c_2 composer = new i0.k.a.c_2(rxPermissions, permissions);
      j0.a.w.b.b.a(composer, "composer is null");
      l source = composer.a(trigger);
      j0.a.w.b.b.a(source, "source is null");
      c_2 disposable = ((j0.a.k) source).i(
        new PermissionResultConsumer<>(
          grantedAction,
          deniedAction
        )
      );
      g.d(disposable, "RxPermissions(this).requ\u2026      }\n                }");
      // The request's handle is passed, together with this activity, to g.h.
      i0.f.a.e.c0.g.h(disposable, this);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    TransitionAnim transition;
    super.onCreate(savedInstanceState);
    // A recreated instance (non-null savedInstanceState) closes itself without animation unless
    // isNoTransition is true. In that case it continues with an empty Intent, so every get*Arg
    // returns null or its default.
    if (savedInstanceState != null && !this.isNoTransition()) {
      transition = TransitionAnim.NONE;
      this.finishWithTransition(transition);
    } else {
      if (savedInstanceState != null) {
        this.setIntent(new Intent());
      }

      // EXTRA_EXIT_TRANSITION selects the close animation: the name of SLIDE_VERT or NONE picks
      // that value, and anything else, a missing extra included, gives SLIDE.
      String exitTransition = this.getStringArg("EXTRA_EXIT_TRANSITION");
      TransitionAnim slideVert = TransitionAnim.SLIDE_VERT;
      String name = slideVert.name();
      if (g.a(exitTransition, name)) {
        transition = slideVert;
      } else {
        name = TransitionAnim.NONE.name();
        if (g.a(exitTransition, name)) {
          transition = TransitionAnim.NONE;
        } else {
          transition = TransitionAnim.SLIDE;
        }
      }

      this.finishTransition = transition;

      if (Prefs.isDarkMode()) {
        Window window = this.getWindow();
        g.d(window, "window");
        window.setNavigationBarColor(ContextResourcesKt.getColorCompat((Context) this, R.color.pureBlack));
      }

      if (this.shouldSubscribeEvents()) {
        // An earlier handle gets f() when i() is false, before the field is overwritten.
        c_2 previous = this.eventDisposable;
        if (previous != null) {
          if (!previous.i()) {
            previous.f();
          }
        }

        // Routing order matters: the four specific payload types are tested first, so
        // onEventReceived only sees other objects.
        this.eventDisposable = ChannelBus.subscribeOnMain(new d<Object>() {
          @Override
          public final void accept(Object data) {
            if (data instanceof Redirection) {
              BaseActivity activity = BaseActivity.this;
              Redirection redirection = (Redirection) data;
              if (!activity.isRedirectionHandled(redirection.getSlug(), redirection.getPostId())) {
                BaseActivity.this.finishWithTransition(TransitionAnim.NONE);
              }
            } else if (data instanceof AppLifecyclePayload) {
              BaseActivity.this.onAppStateChanged(
                ((AppLifecyclePayload) data).getAppState());

            } else {
              if (data instanceof EldaDex) {
                if (BaseActivity.this.shouldShowEldaDex()) {
                  // If the layout has no viewEldaDex, the push is dropped without any effect.
                  EldaDexView pushView = (EldaDexView) BaseActivity.this.findViewCached(ViewIds.viewEldaDex);
                  if (pushView != null) {
                    EldaDex push = (EldaDex) data;
                    g.e(push, "eldaDex");
                    pushView.pushData = push;
                    TextView titleView = (TextView) pushView.findViewCached(ViewIds.textEldaDexTitle);
                    g.d(titleView, "textEldaDexTitle");
                    titleView.setText(push.getTitle());
                    TextView descriptionView = (TextView) pushView.findViewCached(ViewIds.textEldaDexDescription);
                    g.d(descriptionView, "textEldaDexDescription");
                    descriptionView.setText(push.getDescription());
                    i0.f.a.e.c0.g.n1(pushView, Boolean.TRUE, 0, 2);
                    pushView.startAnimation(pushView.slideAnimation);
                  }
                }
              } else if (data instanceof PushSetting) {
                // Only the PushSetting constant at ordinal 0 hides the view, so reordering that
                // enum changes which setting does this.
                if (((PushSetting) data).ordinal() == 0 && BaseActivity.this.shouldShowEldaDex()) {
                  EldaDexView pushView = (EldaDexView) BaseActivity.this.findViewCached(ViewIds.viewEldaDex);
                  if (pushView != null) {
                    pushView.hide();
                  }
                }
              } else {
                BaseActivity activity = BaseActivity.this;
                g.d(data, "data");
                activity.onEventReceived(data);
              }
            }
          }
        });

      } else {
        this.finishWithTransition(TransitionAnim.NONE);
      }
    }
  }

  public final void setContentLayout(int layoutResID) {
    this.wrapContent = true;
    this.setContentView(layoutResID);
  }

  @Override
  public void setContentView(int layoutResID) {
    if (this.wrapContent) {
      View rootLayout = this.getLayoutInflater().inflate(layoutResID, null);
      ActivityFrameLayout frameLayout = new ActivityFrameLayout((Context) this, null, 0, 6);
      g.d(rootLayout, "rootLayout");
      frameLayout.setContentView(rootLayout);
      // setContentView(View) is a different overload, so this call does not recurse into the int
      // version.
      this.setContentView((View) frameLayout);

    } else {
      this.w1().m(layoutResID);
    }

  }

  @Override
  public void startActivity(@NonNull Intent intent) {
    super.startActivity(intent);
    TransitionAnim transition = this.startTransition;
    // Each start animates with startTransition's enter and exit resources, which stay SLIDE unless
    // a subclass changes the field.
    this.overridePendingTransition(transition.enterRes, transition.exitRes);
  }

  @Override
  public void startActivityForResult(@NonNull Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    TransitionAnim transition = this.startTransition;
    this.overridePendingTransition(transition.enterRes, transition.exitRes);
  }

  @Override
  public void hideLoading() {
    View view = this.findViewCached(ViewIds.progressActivityFrameShowContent);
    g.d(view, "progressActivityFrameShowContent");
    ((FrameLayout) view).setVisibility(View.GONE);
    view = this.findViewCached(ViewIds.layoutActivityContent);
    g.d(view, "layoutActivityContent");
    ((FrameLayout) view).setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(
    String message,
    boolean isCancelable,
    kotlin.jvm.functions.Function0<kotlin.Unit> submitAction
  ) {
    g.e(submitAction, "submitAction");
    // No dialog is shown for a null message or once the activity is destroyed.
    if (message != null && !this.isDestroyed()) {
      ActionDialog dialog = ActionDialog.create((Context) this);
      dialog.title = message;
      dialog.addDialogButtonWithAction(ButtonStyle.OK, new SubmitActionFunction(submitAction));

      // isCancelable controls both dismissal on outside touch and cancelability; the OK button
      // runs submitAction through SubmitActionFunction.
      dialog.setDismissOnTouchOutside(isCancelable);
      dialog.setCancelable(isCancelable);
      dialog.show();
    }
  }

  /**
   * Result handler for requestPermissionThen: it casts the emitted value to Boolean and runs
   * grantedAction for true, deniedAction for false.
   */
  public static final class PermissionResultConsumer<T>
    implements d {

    public final a grantedAction;
    public final a deniedAction;

    public PermissionResultConsumer(
      a grantedAction,
      a deniedAction
    ) {
      this.grantedAction = grantedAction;
      this.deniedAction = deniedAction;
    }

    @Override
    public void accept(Object result) {
      Boolean isGranted = (Boolean) result;
      g.d(isGranted, "isGranted");
      (isGranted.booleanValue() ? grantedAction : deniedAction).invoke();
    }
  }

  /**
   * Adapts a Kotlin Function0 to the a<k> that addDialogButtonWithAction receives; invoke runs
   * submitAction and returns k.a.
   */
  public static final class SubmitActionFunction
    extends l0.o.c.h
    implements a<k> {

    public final kotlin.jvm.functions.Function0 submitAction;

    public SubmitActionFunction(kotlin.jvm.functions.Function0 submitAction) {
      super(0);
      this.submitAction = submitAction;
    }

    @Override
    public k invoke() {
      submitAction.invoke();
      return k.a;
    }
  }
}
