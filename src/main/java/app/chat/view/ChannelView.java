package app.chat.view;

import app.chat.model.FileMessage;
import app.chat.model.Message;
import app.ui.base.action.Action;

import java.util.List;

import live.arca.android.model.api.Category;

/**
 * Contract for a channel screen; it also serves as an Action, so it can be passed where actions
 * are expected.
 */
public interface ChannelView extends Action {

	void setText(String paramString1, String paramString2);

	/** The add-text button: a new text block. */
	void addText();

	Category getCategory();

	void cancelUploads();

	void setHtml(String paramString1, String paramString2);

	void addMessage(Message paramMessage);

	void retryUpload(FileMessage paramFileMessage);

	void setCategory(Category paramCategory);

	String getChannelId();

	void submit(String paramString);

	/** A tap below the items: the last text block, or a new one. */
	void onContentTapped();

	void addFiles(List<FileMessage> paramList);

	void removeMessage(Message paramMessage);
}
