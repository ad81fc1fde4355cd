/*
 * Runs a post editor whose rows live in a MessageListView adapter, and uploads picked files one at
 * a time through one shared upload client. Files wait in uploadQueue. uploadNext takes the head
 * and sets currentItem and uploadJob, and the job's callback clears both and calls uploadNext
 * again, so the queue drains in order. Failed, oversized and cancelled files are kept in
 * failedUploads by message id, and retryUpload puts them back on the queue. submit only publishes
 * when no job is live and both the queue and the failure map are empty; subclasses supply the
 * channel id and the publish step.
 */
package app.posting;

import app.article.ContextResourcesKt;
import app.base.activity.BaseDisposableHost;
import app.chat.content.ContentType;
import app.chat.model.FileMessage;
import app.chat.model.MediaMessage;
import app.chat.model.Message;
import app.chat.model.RemoteMediaMessage;
import app.chat.model.TextMessage;
import app.chat.view.ChannelView;
import app.chat.view.ChatScreenView;
import app.chat.view.MessageListView;
import app.enums.LoadState;
import live.arca.android.network.ApiBuilder;
import app.net.api.UploadApi;
import app.api.dns.CachingDns;
import app.api.interceptor.AuthInterceptor;
import app.api.interceptor.HeaderInterceptor;
import app.api.interceptor.DeviceTokenInterceptor;
import app.api.interceptor.LoggingInterceptor.Level;
import app.rx.SubscriptionBuilder;
import app.util.UtilsKt;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import live.arca.android.global.App;
import live.arca.android.model.api.Category;
import live.arca.android.model.api.UploadResponse;
import live.arca.android.model.data.UriRequestBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class PostingPresenter extends BaseDisposableHost implements ChannelView {

    public final ChatScreenView view;
    public final MessageListView adapter;
    public final String slug;
    public Category category;
    /**
     * Files still to upload, in arrival order. uploadNext takes from the head, while addFiles and
     * retryUpload append to the tail.
     */
    public final LinkedList<FileMessage> uploadQueue;
    /**
     * Failed or cancelled files by message id; a later entry for the same id replaces the earlier
     * one. Any entry here makes submit show the waiting alert instead of publishing.
     */
    public final HashMap<String, FileMessage> failedUploads;
    /**
     * Subscription of the upload in progress. Null or disposed means no upload is running, which
     * is the test used by uploadNext, submit and cancelUploads.
     */
    public Disposable uploadJob;
    /**
     * The file uploadJob is sending. retryUpload ignores this file, and removeMessage uses it to
     * decide whether the running job must be stopped.
     */
    public FileMessage currentItem;

    /**
     * uploadToken is not stored; the text part sent with every upload is the value of
     * getChannelId.
     */
    public PostingPresenter(ChatScreenView view, MessageListView adapter, String slug, String uploadToken) {
        super();
        this.view = view;
        this.adapter = adapter;
        this.slug = slug;
        this.uploadQueue = new LinkedList<>();
        this.failedUploads = new HashMap<>();
    }

    @Override
    public abstract String getChannelId();

    @Override
    public void run() {
        UtilsKt.disposeAll(this);
        cancelUploads();
        Disposable disposable = uploadJob;
        if (disposable != null) {
            if (disposable.isDisposed()) disposable = null;
            if (disposable != null) disposable.dispose();
        }
        uploadJob = null;
        uploadQueue.clear();
        failedUploads.clear();
        currentItem = null;
    }

    /**
     * Starts the next upload unless one is already live, so extra calls return early and at most
     * one job exists at a time.
     */
    public final void uploadNext() {
        if (uploadJob != null && !uploadJob.isDisposed()) {
            return;
        }
        if (uploadQueue.isEmpty()) {
            return;
        }
        // poll removes the head, so a file leaves the queue before it is sent and comes back only
        // through retryUpload.
        FileMessage fileMessage = uploadQueue.poll();
        if (fileMessage == null)
            return;

        // Files above 50 MB are rejected before uploading
        if (fileMessage.getSize() > 50 * 1024 * 1024) {
            String errorMessage = ContextResourcesKt.getStringByName(view.getBaseContext(),
                    "posting.content.media.limit_exceed");
            fileMessage.setState(LoadState.ERROR);
            // The mimeType field carries the error text for a failed item. retryUpload sets it back
            // to null.
            fileMessage.mimeType = errorMessage;
            failedUploads.put(fileMessage.getMessageId(), fileMessage);
            adapter.replaceMediaMessage(fileMessage);
            uploadNext();
            return;
        }

        // The channel id travels as a plain-text part next to the file part named upload.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), getChannelId());
        String fileName = fileMessage.getFileName();
        // The file body is built from the message uri; a missing size is passed as 0.
        UriRequestBody uploadBody = new UriRequestBody(
                view.getBaseContext(),
                MediaType.parse("multipart/form-data"),
                fileMessage.getUri(),
                ((Number) UtilsKt.orDefault(fileMessage.getSize(), 0L)).longValue()
        );
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", fileName, uploadBody);

        // Set before the request starts so that cancelUploads and removeMessage can find this file
        // while the job runs.
        currentItem = fileMessage;
        // The upload client is built once and kept in App.downloadManager, so every later upload
        // reuses the same timeouts, DNS and interceptors.
        if (App.downloadManager == null) {
            // Each timeout is five minutes, passed on as 300 seconds.
            long connectTimeout = TimeUnit.MINUTES.toSeconds((long) 5);
            long readTimeout = TimeUnit.MINUTES.toSeconds((long) 5);
            long writeTimeout = TimeUnit.MINUTES.toSeconds((long) 5);
            ApiBuilder<UploadApi> apiBuilder = new ApiBuilder<>(UploadApi.class);
            o0.c0.b clientBuilder = apiBuilder.clientBuilder;
            clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            clientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            clientBuilder.dns(new CachingDns());
            apiBuilder.setLogLevel(Level.HEADERS);
            apiBuilder.addInterceptor(new DeviceTokenInterceptor());
            apiBuilder.addInterceptor(new AuthInterceptor());
            apiBuilder.addInterceptor(new HeaderInterceptor());
            App.downloadManager = apiBuilder.build();
        }
        // The callback given here clears uploadJob and currentItem and calls uploadNext, which is
        // how the queue moves on to the next file.
        SubscriptionBuilder<UploadResponse> subscriptionBuilder = UtilsKt.buildSubscription(
                App.downloadManager.upload(tokenBody, body),
                (() -> {
                    uploadJob = null;
                    currentItem = null;
                    uploadNext();
                    return Unit.INSTANCE;
                })
        );
        // The file is marked ERROR with the error message as its text, possibly null, and kept in
        // failedUploads; redrawing the row lets the user retry it.
        subscriptionBuilder.onError(error -> {
            String errorMessage = error.getMessage();
            fileMessage.setState(LoadState.ERROR);
            fileMessage.mimeType = errorMessage;
            failedUploads.put(fileMessage.getMessageId(), fileMessage);
            adapter.replaceMediaMessage(fileMessage);
            return Unit.INSTANCE;
        });
        // A missing or empty url leaves the local row unchanged; for example "" becomes null and
        // nothing is replaced. Otherwise the row with the same message id becomes a
        // RemoteMediaMessage holding the url and the file's content type.
        uploadJob = subscriptionBuilder.subscribe(response -> {
            ContentType contentType = fileMessage.getContentType();
            String data = response.getUrl();
            if (data == null) data = "";
            String fileMessageId = fileMessage.getMessageId();
            RemoteMediaMessage item = null;
            if (!(data.length() > 0)) data = null;
            if (data != null) {
                item = new RemoteMediaMessage(data, contentType, fileMessageId, null);
            }
            if (item != null) {
                adapter.replaceMediaMessage(item);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void addMessage(Message item) {
        adapter.appendMessage(item);
        view.scrollToBottom();
    }

    @Override
    public void addText() {
        addMessage(new TextMessage(false));
    }

    @Override
    public void onContentTapped() {
        Message item = adapter.getLastMessage();
        if (item instanceof TextMessage) {
            ((TextMessage) item).setFormatted(true);
            adapter.replaceLastMessage(item);
            view.scrollToBottom();
        } else {
            addMessage(new TextMessage(false));
        }
    }

    @Override
    public void submit(String title) {
        if ((uploadJob == null || uploadJob.isDisposed()) && uploadQueue.isEmpty() && failedUploads.isEmpty()) {
            publish(title, category, adapter.getMessages());
        } else {
            UtilsKt.showAlert(view, ContextResourcesKt.getStringByName(view.getBaseContext(), "posting.waiting.alert"), false, null, 6, null);
        }
    }

    public abstract void publish(String title, Category category, List<? extends Message> list);

    @Override
    public void cancelUploads() {
        LoadState state = LoadState.ERROR;
        // Cancelling the running upload also counts it as failed, so it can be retried through
        // retryUpload.
        if (uploadJob != null && !uploadJob.isDisposed()) {
            Disposable disposable = uploadJob;
            if (disposable != null) {
                if (disposable.isDisposed()) {
                    disposable = null;
                }
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            uploadJob = null;

            FileMessage current = currentItem;
            if (current != null) {
                current.setState(state);
                failedUploads.put(current.getMessageId(), current);
                adapter.replaceMediaMessage(current);
            }
            currentItem = null;
        }

        for (FileMessage fileMessage : uploadQueue) {
            fileMessage.setState(state);
        }
        for (FileMessage fileMessage : uploadQueue) {
            adapter.replaceMediaMessage(fileMessage);
        }
        // The map is sized from the queue length with a floor of 16 and filled in queue order, so
        // an id that appears twice in the queue keeps its last entry.
        int capacity = UtilsKt.mapCapacity(UtilsKt.collectionSizeOrDefault(uploadQueue, 10));
        if (capacity < 16) capacity = 16;
        Map destination = new LinkedHashMap(capacity);
        for (Object element : uploadQueue) {
            destination.put(((FileMessage) element).getMessageId(), element);
        }
        failedUploads.putAll(destination);

        uploadQueue.clear();
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void retryUpload(FileMessage item) {
        Message v = currentItem;
        if ((Intrinsics.areEqual(v != null ? v.getMessageId() : null, item.getMessageId()))) return;

        FileMessage fileMessage = failedUploads.remove(item.getMessageId());
        if (fileMessage == null) return;
        fileMessage.setState(LoadState.LOADING);
        fileMessage.mimeType = null;
        adapter.replaceMediaMessage(fileMessage);
        uploadQueue.add(fileMessage);
        uploadNext();
    }

    @Override
    public void setHtml(String uuid, String html) {
        adapter.setHtml(uuid, html);
    }

    @Override
    public void setText(String uuid, String text) {
        adapter.setText(uuid, text);
    }

    @Override
    public void removeMessage(Message item) {
        adapter.removeMessage(item.getMessageId());
        if (item instanceof MediaMessage) {
            MediaMessage mediaMessage = (MediaMessage) item;
            UtilsKt.removeAll(uploadQueue, new MediaItemMatcher(mediaMessage));
            failedUploads.remove(mediaMessage.getMessageId());
            Message v = currentItem;
            // message is currentItem only when its id matches the removed item; otherwise it is
            // null and the method ends here.
            Message message = (v != null && (!Intrinsics.areEqual(v.getMessageId(), mediaMessage.getMessageId())) ? null : v);
            if (message == null) return;
            Disposable disposable = uploadJob;
            if (disposable != null) {
                if (disposable.isDisposed()) {
                    disposable = null;
                }
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            uploadJob = null;
            currentItem = null;
            uploadNext();
        }
    }

    @Override
    public void addFiles(List<FileMessage> items) {
        uploadQueue.addAll(items);
        adapter.appendMessages(items);
        uploadNext();
        view.scrollToBottom();
    }
}
