/*
 * Turns a loaded article into a pair of that article and a list of messages parsed from its HTML
 * content. Each top-level element of the body yields at most one message. A paragraph whose only
 * child elements are line breaks becomes a TextMessage of its text. A paragraph with exactly one
 * other child goes to HtmlNodesKt.parseNode, and one with several becomes an HtmlMessage of its
 * inner HTML. Any other tag becomes an HtmlMessage under its own tag name. A parse failure is
 * replaced by an "unknown html format" exception that is rethrown unchecked.
 */
package app.article.editor;

import app.article.HtmlNodesKt;
import app.article.TextNodeVisitor;
import app.chat.model.HtmlMessage;
import app.chat.model.Message;
import app.chat.model.TextMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import l0.o.c.g;

import live.arca.android.model.api.Article;

import q0.c.a.s.i;
import q0.d.e.h;

public final class ArticleHtmlParser<T, R> implements j0.a.v.f {
    /**
     * The parser has no state of its own, so this single shared instance serves every call.
     */
    public static final ArticleHtmlParser INSTANCE = new ArticleHtmlParser<>();

    @Override
    public Object apply(Object o) {
        try {
            Article article = (Article) o;
            g.e(article, "article");
            String content = article.getContent();
            ArrayList list;
            try {
                q0.d.e.f document = i.j(content);
                h body = document.X("body", document);
                new LinkedList<>().add(body);
                ArrayList children = body.K();
                g.d(children, "body.children()");
                list = new ArrayList<>();
                for (h element : (ArrayList<h>) children) {
                    Message message;
                    // Only paragraphs are inspected further; every other tag is kept whole as tag
                    // name plus inner HTML.
                    if (g.a(element.v.t, "p")) {
                        ArrayList elementChildren = element.K();
                        g.d(elementChildren, "element.children()");
                        // child elements other than line breaks
                        ArrayList childElements = new ArrayList<>();
                        Iterator iterator = elementChildren.iterator();
                        while (iterator.hasNext()) {
                            Object child = iterator.next();
                            if (!g.a(((h) child).v.t, "br")) {
                                childElements.add(child);
                            }
                        }
                        // Example: <p>hello<br>world</p> has only br children, so childElements is
                        // empty and TextNodeVisitor collects the text into one TextMessage; an
                        // empty paragraph yields zero-length text and therefore no message.
                        if (childElements.isEmpty()) {
                            g.d(element, "element");
                            StringBuilder accum = q0.d.d.a.b();
                            i.o(new TextNodeVisitor(accum), element);
                            String text = q0.d.d.a.j(accum);
                            g.d(text, "StringUtil.releaseBuilder(accum)");
                            message = null;
                            if (text.length() <= 0) {
                                text = null;
                            }
                            if (text != null) {
                                message = new TextMessage(text);
                            }
                        } else if (childElements.size() == 1) {
                            g.d(element, "element");
                            Object first = l0.l.c_2.d(childElements);
                            g.d(first, "childElements.first()");
                            message = HtmlNodesKt.parseNode(element, (h) first);
                        } else {
                            String html = element.O();
                            g.d(html, "element.html()");
                            message = new HtmlMessage("p", html);
                        }
                    } else {
                        String tagName = element.v.t;
                        g.d(tagName, "element.tagName()");
                        String html = element.O();
                        g.d(html, "element.html()");
                        message = new HtmlMessage(tagName, html);
                    }
                    // Null messages from empty paragraphs or from parseNode are skipped, so the
                    // list holds only parsed messages.
                    if (message != null) {
                        list.add(message);
                    }
                }
            } catch (Exception e) {
                throw new Exception("unknown html format");
            }
            // The article comes first and the message list second; SaveArticleHandler reads them
            // back in that order.
            return new l0.e<>(article, list);
        } catch (Throwable thrown) {
            // apply declares no checked exceptions, so the checked Exception above is passed
            // through sneakyThrow to leave the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
