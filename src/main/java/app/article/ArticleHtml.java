/*
 * Builds the HTML for an article page: a page shell with inline CSS, an optional dark-mode style
 * and a script, paragraph markup from messages, an open-all-images button, and a list of media
 * URLs taken from a parsed document. The static fields feed buildHtml: the static block turns
 * rules into cssText, and scriptBlock is inserted as it is. Static initializers run in textual
 * order, so rules is set before the block that reads it. The shell keeps one %s slot for body
 * content, which is why percent signs in the CSS values are doubled. The script and
 * extractImageUrls both rely on the origin-src and gif-url attributes.
 */
package app.article;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.Prefs;
import app.chat.model.Message;
import live.arca.android.global.App;

public final class ArticleHtml {
    /**
     * Collects one URL per img or video element that has a non-empty value for its tag's
     * attribute, in the order T returns the elements; elements of either tag without one are
     * skipped.
     */
    public List<String> extractImageUrls(q0.d.e.f document) {
        List<String> emptyList;
        try {
            // Both tags are gathered in one pass; the switch below picks which attribute each tag
            // contributes.
            ArrayList imgElements = document.T("img,video");

            emptyList = new ArrayList<>();

            for (q0.d.e.h element : (ArrayList<q0.d.e.h>) imgElements) {
                String url = null;

                String tagName = element.v.t;

                if (tagName != null) {
                    // The hash switch only narrows the choice; the equals check in each case
                    // decides, so any other tag leaves url null.
                    switch (tagName.hashCode()) {
                        case 104387:
                            if (tagName.equals("img")) {
                                String originSrc = element.b("origin-src");

                                // An empty result from b leaves url null, so that img adds
                                // nothing.
                                if (originSrc.length() > 0) {
                                    url = originSrc;
                                }
                            }
                            break;
                        case 112202875:
                            if (tagName.equals("video")) {
                                String gifUrl = element.b("gif-url");

                                // Likewise, a video adds only its non-empty gif-url; no other
                                // attribute of a video is read.
                                if (gifUrl.length() > 0) {
                                    url = gifUrl;
                                }
                            }
                            break;
                    }
                }

                if (url != null) {
                    emptyList.add(url);
                }
            }
        } catch (Exception e) {
            // Any exception during the scan discards the URLs found so far and returns l0.l.f.t
            // instead.
            emptyList = l0.l.f.t;
        }

        return emptyList;
    }

    /**
     * Assembles the page shell in a fixed order: meta tags, the CSS from cssText, a second style
     * block that holds link and text colors in dark mode and is empty otherwise, then scriptBlock,
     * all inside head.
     */
    public String buildHtml() {
        // The body starts with the flicker-blocker div, a 1px nearly transparent box whose opacity
        // the script flips each second, followed by the %s slot where content goes.
        String text = new StringBuilder()
            .append("\n            <!DOCTYPE html>\n")
            .append("            <html lang=\"en\">\n")
            .append("                <head>\n")
            .append("                    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">")
            .append("<meta name=\"viewport\" content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, ")
            .append("minimum-scale=1.0, width=device-width\">\n")
            .append("                    <meta name=\"format-detection\" content=\"telephone=no\" />\n")
            .append("                    <meta charset=\"utf-8\">\n")
            .append("                    <style>")
            .append(cssText)
            .append("</style>\n")
            .append("                    <style>")
            .append(Prefs.isDarkMode() ? "a { color: #00a6ff; }\nbody { color: #ffffff; }" : "")
            .append("</style>\n")
            .append("                    ")
            .append(scriptBlock)
            .append("\n                </head>\n")
            .append("                <body>\n")
            .append("                    <div class=\"flicker-blocker\" ")
            .append("style=\"width: 1px; height: 1px; background-color: rgba(255, 255, 255, .01); opacity: 1;\"></div>\n")
            .append("                    %s\n")
            .append("                </body>\n")
            .append("            </html>\n")
            .append("        ")
            .toString();

        // Trim the indentation, then put the page on a single line.
        String stripIndent = l0.s.d.r(l0.s.d.A(text), "\n", "", false, 4);

        return stripIndent;
    }

    /**
     * Wraps each message's HTML in its own paragraph in input order; a message whose toHtml
     * returns null is left out instead of producing an empty paragraph.
     */
    public String toParagraphs(List<? extends Message> items) {
        ArrayList<String> texts = new ArrayList<>();

        for (Message item : items) {
            String text = item.toHtml();

            if (text != null) {
                texts.add(text);
            }
        }

        List<String> paragraphs = new ArrayList<>(i0.f.a.e.c0.g.J(texts, 10));

        for (String text : texts) {
            // For example, texts a and b become <p>a</p> and <p>b</p>, in that order.
            paragraphs.add("<p>" + text + "</p>");
        }

        return l0.l.c_2.j(paragraphs, "", null, null, 0, null, null, 62);
    }

    /**
     * Builds a centered button whose click calls the script's openAllImages, which then hides the
     * element with id app_buttonExpandAllImages, so that id must match in both places. The label
     * is the string resource named article.content.open_all_images.
     */
    public String buildExpandButton() {
        String s = ContextResourcesKt.getStringByName(App.getAppContext(), "article.content.open_all_images");
        // Each color comes from p0 given the dark-mode flag and two hex values, one pair for the
        // background and one for the text.
        String backgroundColor = i0.f.a.e.c0.g.p0(Prefs.isDarkMode(), "#aaa", "#555");
        String foregroundColor = i0.f.a.e.c0.g.p0(Prefs.isDarkMode(), "#000", "#fff");

        String content = new StringBuilder()
            .append("\n            <div id=\"app_buttonExpandAllImages\" style=\"text-align: center;\">\n")
            .append("                <div\n")
            .append("                    style=\"\n")
            .append("                        display: inline-block;\n")
            .append("                        padding: 8px 12px;\n")
            .append("                        border-radius: 4px;\n")
            .append("                        margin: 12px;\n")
            .append("                        background-color: ")
            .append(backgroundColor)
            .append(";\n")
            .append("                        color: ")
            .append(foregroundColor)
            .append(";\n")
            .append("                    \"\n")
            .append("                    onclick=\"openAllImages()\"\n")
            .append("                >\n")
            .append("                    ")
            .append(s)
            .append("\n")
            .append("                </div>\n")
            .append("            </div>\n")
            .append("        ")
            .toString();

        // Unlike buildHtml, only A is applied here; the r step that buildHtml runs afterward is
        // not used.
        String stripIndent = l0.s.d.A(content);

        return stripIndent;
    }

    /**
     * The class holds no instance fields, so this one object can serve every caller.
     */
    public static final ArticleHtml instance = new ArticleHtml();
    /** The same builder under the name the comment text setter uses. */
    public static final ArticleHtml INSTANCE = instance;

    /**
     * Maps each CSS selector to its property-value declarations; cssText writes rules and
     * declarations out in these maps' iteration order.
     */
    public static final Map<String, Map<String, String>> rules = l0.l.c_2.m(
        new l0.e<>("html", l0.l.c_2.m(
            new l0.e<>("margin", "0"),
            new l0.e<>("padding", "0"),
            new l0.e<>("max-width", "100%%"),
            new l0.e<>("word-wrap", "break-word")
        )),
        new l0.e<>("body", l0.l.c_2.m(
            new l0.e<>("margin", "0"),
            new l0.e<>("padding", ".75rem"),
            new l0.e<>("max-width", "100%%"),
            new l0.e<>("word-wrap", "break-word")
        )),
        new l0.e<>("div, span, video, iframe, img", i0.f.a.e.c0.g.I0(
            new l0.e<>("max-width", "100%%")
        )),
        new l0.e<>("img", i0.f.a.e.c0.g.I0(
            new l0.e<>("height", "inherit !important")
        )),
        new l0.e<>(".fr-view .fr-video", l0.l.c_2.m(
            new l0.e<>("text-align", "center"),
            new l0.e<>("position", "relative")
        )),
        new l0.e<>(".fr-view .fr-video.fr-dvi", i0.f.a.e.c0.g.I0(
            new l0.e<>("display", "inline-block")
        )),
        new l0.e<>(".article-body iframe", i0.f.a.e.c0.g.I0(
            new l0.e<>("max-width", "100%%")
        )),
        new l0.e<>("table", l0.l.c_2.m(
            new l0.e<>("border", "1px solid #a7a7aa"),
            new l0.e<>("border-collapse", "collapse")
        )),
        new l0.e<>("td", l0.l.c_2.m(
            new l0.e<>("border", "1px solid #a7a7aa"),
            new l0.e<>("word-break", "break-all")
        )),
        new l0.e<>("video", l0.l.c_2.m(
            new l0.e<>("max-width", "100%%"),
            new l0.e<>("height", "auto !important")
        ))
    );

    /**
     * The script does four things. An interval flips the flicker-blocker div's opacity between 1
     * and 0 every 1000 ms. onImageClicked sets src to origin-src when the two differ.
     * openAllImages does that for every img and then hides the expand button. onVideoClicked plays
     * a video on the first tap and marks it with origin-visible; on later taps it passes gif-url
     * to webViewTunnel.onGifClick if that bridge and method exist.
     */
    public static final String scriptBlock = ""
        + "<script>\n"
        + "    ;var flickerBlockerInterval = setInterval(function() {\n"
        + "        var flickerBlocker = document.getElementsByClassName('flicker-blocker')[0];\n"
        + "        var currentOpacity = flickerBlocker && flickerBlocker.style.opacity === '1' ? 1 : 0;\n"
        + "\n"
        + "        flickerBlocker.style.opacity = 1 - currentOpacity;\n"
        + "    }, 1000);\n"
        + "\n"
        + "    function onImageClicked(element) {\n"
        + "        if (element) {\n"
        + "            var src = element.getAttribute('src');\n"
        + "            var originSrc = element.getAttribute('origin-src');\n"
        + "\n"
        + "            if (src !== originSrc && originSrc) {\n"
        + "                element.setAttribute('src', originSrc)\n"
        + "            }\n"
        + "        }\n"
        + "    };\n"
        + "\n"
        + "    function openAllImages() {\n"
        + "        var allImages = document.getElementsByTagName('img');\n"
        + "\n"
        + "        if (allImages) {\n"
        + "            for (var i = 0; i < allImages.length; i++) {\n"
        + "                onImageClicked(allImages[i]);\n"
        + "            }\n"
        + "        }\n"
        + "        \n"
        + "        var button = document.getElementById('app_buttonExpandAllImages');\n"
        + "        \n"
        + "        if (button) {\n"
        + "            button.style = 'display: none;'\n"
        + "        }\n"
        + "    };\n"
        + "\n"
        + "    function onVideoClicked(element) {\n"
        + "        if (element) {\n"
        + "            var visible = element.hasAttribute('origin-visible');\n"
        + "\n"
        + "            if (visible) {\n"
        + "                var gifUrl = element.getAttribute('gif-url');\n"
        + "\n"
        + "                if (gifUrl && window.webViewTunnel && window.webViewTunnel.onGifClick) {\n"
        + "                    window.webViewTunnel.onGifClick(gifUrl);\n"
        + "                }\n"
        + "            } else {\n"
        + "                element.play();\n"
        + "                element.setAttribute('origin-visible', '');\n"
        + "            }\n"
        + "        }\n"
        + "    };\n"
        + "</script>";

    /**
     * Assigned only in the static block below, from rules.
     */
    public static final String cssText;

    static {
        // Turns each selector and its declarations into "selector { name: value;...; }".
        final Collection<String> ruleStrings = new ArrayList<>(rules.size());

        final Iterator<Map.Entry<String, Map<String, String>>> iterator = rules.entrySet().iterator();

        while (iterator.hasNext()) {
            final Map.Entry<String, Map<String, String>> entry = iterator.next();
            final String key = entry.getKey();
            final Map<String, String> value = entry.getValue();

            StringBuilder sb = new StringBuilder(key + " { ");
            Collection<String> declarations = new ArrayList<>(value.size());

            Iterator<Map.Entry<String, String>> declarationIterator = value.entrySet().iterator();

            while (declarationIterator.hasNext()) {
                final Map.Entry<String, String> declaration = declarationIterator.next();
                // Each declaration becomes name: value; the closing "; }" appended afterward gives
                // the last declaration its semicolon as well.
                declarations.add(declaration.getKey() + ": " + declaration.getValue());
            }

            sb.append(l0.l.c_2.j(declarations, ";", null, null, 0, null, null, 62));
            sb.append("; }");

            ruleStrings.add(sb.toString());
        }

        // The rule strings are passed to j with a single space argument, and the result is the
        // text placed in the first style block.
        cssText = l0.l.c_2.j(ruleStrings, " ", null, null, 0, null, null, 62);
    }
}
