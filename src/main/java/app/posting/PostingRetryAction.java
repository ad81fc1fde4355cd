/*
 * Dialog button callback built by PostingActivity.onAttachmentAdded with the activity as receiver
 * and the file as argument. The receiver is cast to PostingActivity and the argument to
 * FileMessage, so other types fail with a ClassCastException. If getPresenter2 returns null,
 * neither button has any effect.
 */
package app.posting;

import app.chat.model.FileMessage;
import app.chat.view.ChannelView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l0.o.c.Lambda;

/**
 * This is a dialog action for a file message. Id 0 calls retryUpload and id 1 calls removeMessage. Any
 * other id throws a NullPointerException.
 */
public final class PostingRetryAction extends Lambda implements Function0<Unit> {
    public final Object receiver;
    public final int id;
    /**
     * Holds the FileMessage the dialog was opened for; it is passed unchanged to the presenter
     * call.
     */
    public final Object argument;

    public PostingRetryAction(int id, Object receiver, Object argument) {
        super(0);
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        switch (id) {
            case 0: {
                ChannelView channelView = ((PostingActivity) receiver).getPresenter2();
                if (channelView != null) {
                    channelView.retryUpload((FileMessage) argument);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ChannelView channelView = ((PostingActivity) receiver).getPresenter2();
                if (channelView != null) {
                    channelView.removeMessage((FileMessage) argument);
                }
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
