/*
 * Turns parsed HTML nodes into chat messages and builds video metadata from a map of page meta
 * values. parseNode picks a message type from the child's tag. buildVideoMeta wraps a video URL in
 * iframe markup inside a VideoMeta.
 */
package app.article;

import app.chat.content.ContentType;
import app.chat.model.HtmlMessage;
import app.chat.model.Message;
import app.chat.model.RemoteMediaMessage;

import java.util.Map;

import l0.o.c.g;

import live.arca.android.model.data.VideoMeta;

import q0.d.e.h;

public final class HtmlNodesKt {
   public static final Message parseNode(h element, h childElement) {
      Message message;
      String src;
      // The match uses childElement.v.t lower-cased, so "IMG" and "img" take the same branch.
      switch(childElement.v.t.toLowerCase()) {
      case "video":
         src = childElement.b("src");
         if (src != null) {
            // An empty src counts as missing, so a video or image with src="" gives null instead
            // of a media message.
            String it = src.length() > 0 ? src : null;
            if (it != null) {
               message = RemoteMediaMessage.Companion.create$default(RemoteMediaMessage.Companion, ContentType.VIDEO, it, null, 4);
               break;
            }
         }

         message = null;
         break;
      case "img":
         src = childElement.b("src");
         if (src != null) {
            String it = src.length() > 0 ? src : null;
            if (it != null) {
               message = RemoteMediaMessage.Companion.create$default(RemoteMediaMessage.Companion, ContentType.IMAGE, it, null, 4);
               break;
            }
         }

         message = null;
         break;
      // A line break produces no message, so the result is null, the same as for media without a
      // source.
      case "br":
         message = null;
         break;
      case "font":
      case "strong":
      case "em":
      case "u":
      case "s":
      case "b":
         // Inline formatting tags use element's markup, not the child's, and always get the type
         // "text".
         String html = element.O();
         g.d(html, "element.html()");
         message = new HtmlMessage("text", html);
         break;
      default:
         // Any other tag keeps childElement.v.t in its original case as the type, again with
         // element's markup.
         String tagName = childElement.v.t;
         g.d(tagName, "childElement.tagName()");
         html = element.O();
         g.d(html, "element.html()");
         message = new HtmlMessage(tagName, html);
      }

      return message;
   }

   public static final VideoMeta buildVideoMeta(String defaultTitle, Map<String, String> meta) {
      Object videoUrlValue = meta.get("og:video:url");
      String videoId = meta.get("videoId");
      String videoUrl = (String)i0.f.a.e.c0.g.R0(videoUrlValue, videoId != null ? "https://www.youtube.com/embed/" + videoId : null);
      if (videoUrl != null) {
         String title = i0.f.a.e.c0.g.R0(meta.get("og:title"), defaultTitle);
         String description = meta.get("og:description");
         String image = meta.get("og:image");
         ArticleHtml articleHtml = ArticleHtml.instance;
         g.e(videoUrl, "videoUrl");
         // The escaped URL goes into fixed iframe markup, which then passes through l0.s.d.A and
         // then l0.s.d.r with "\n" and "<br>".
         String html = l0.s.d.r(l0.s.d.A("\n            <span class=\"fr-video fr-deletable fr-fvc fr-dvi fr-draggable\" contenteditable=\"false\" draggable=\"true\">\n                <iframe width=\"640\" height=\"360\" src=\"" + RemoteMediaMessage.escapeAttribute(videoUrl) + "\" frameborder=\"0\" allowfullscreen=\"\" class=\"fr-draggable\"></iframe>\n            </span>\n        "), "\n", "<br>", false, 4);
         return new VideoMeta(title, description, image, "YouTube", html);
      } else {
         return null;
      }
   }
}
