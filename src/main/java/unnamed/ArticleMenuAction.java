/*
 * Performs one article menu action chosen by mode, always on the activity and article captured at
 * construction. Mode 0 asks to confirm downloading all images, mode 1 opens the editor for a
 * result, mode 2 opens the author's recent-activity screen, and mode 3 shows the dialog from
 * showQuaviVioDialog. The navigation modes build an IntentLauncher for the target activity, attach
 * extras read from the activity and article, and then start it.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.article.IntentLauncher;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import l0.o.c.Lambda;
import live.arca.android.features.article.ArticleActivity;
import live.arca.android.features.editarticle.EditArticleActivity;
import live.arca.android.features.user_recent.UserRecentActivity;
import live.arca.android.model.api.Article;

public final class ArticleMenuAction extends Lambda implements Function0 {
    public final int mode;
    public final Object $activity;
    public final Object $article;

    public ArticleMenuAction(int i, Object obj, Object obj2) {
        super(0);
        this.mode = i;
        this.$activity = obj;
        this.$article = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        if (i == 0) {
            ArticleActivity articleActivity = (ArticleActivity) this.$activity;
            List<String> imageUrls = ((Article) this.$article).getImageUrls();
            // arrayList stays null when the article has no image list, and the call below then
            // passes EmptyList instead, so the confirm step always receives a non-null list.
            List arrayList = null;
            if (imageUrls != null) {
                // The capacity comes from J applied to the URLs and 10. Each URL is mapped through
                // H1 before being added, which keeps the original order.
                arrayList = new ArrayList(i0.f.a.e.c0.g.J(imageUrls, 10));
                for (String str : imageUrls) {
                    arrayList.add(i0.f.a.e.c0.g.H1(str));
                }
            }
            ArticleActivity.showDownloadAllConfirm(articleActivity, arrayList == null ? EmptyList.INSTANCE : arrayList, ((Article) this.$article).getTitle());
            return Unit.INSTANCE;
        } else if (i == 1) {
            ArticleActivity articleActivity2 = (ArticleActivity) this.$activity;
            Intrinsics.checkNotNullParameter(articleActivity2, "activity");
            Intrinsics.checkNotNullParameter(EditArticleActivity.class, "clazz");
            IntentLauncher intentLauncher = new IntentLauncher(articleActivity2, new Intent(articleActivity2, EditArticleActivity.class), null);
            intentLauncher.putExtra("slug", ((ArticleActivity) this.$activity).slug);
            intentLauncher.putExtra("articleId", ((Article) this.$article).getId());
            // The editor is started for a result with request code 801, so its outcome returns to
            // ArticleActivity under that code.
            intentLauncher.startActivityForResult(801);
            return Unit.INSTANCE;
        } else if (i == 2) {
            ArticleActivity articleActivity3 = (ArticleActivity) this.$activity;
            Intrinsics.checkNotNullParameter(articleActivity3, "activity");
            Intrinsics.checkNotNullParameter(UserRecentActivity.class, "clazz");
            IntentLauncher intentLauncher2 = new IntentLauncher(articleActivity3, new Intent(articleActivity3, UserRecentActivity.class), null);
            // The recent-activity screen receives both the author's nickname and public id, each
            // read from the article.
            intentLauncher2.putExtra("EXTRA_NICKNAME", ((Article) this.$article).getNickname());
            intentLauncher2.putExtra("EXTRA_PUBLIC_ID", ((Article) this.$article).getPublicId());
            intentLauncher2.startActivity();
            return Unit.INSTANCE;
        } else if (i == 3) {
            ArticleActivity.showQuaviVioDialog((ArticleActivity) this.$activity, (Article) this.$article);
            return Unit.INSTANCE;
        } else {
            // Any mode outside 0 to 3 throws a NullPointerException.
            throw null;
        }
    }
}
