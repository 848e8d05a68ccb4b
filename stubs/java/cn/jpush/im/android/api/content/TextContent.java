// Stand-in for JMessage's TextContent (in-process IM, see JMessageClient): the text of a message.
// Not used by the committed callers; it is what a one-to-one text chat screen reads.
package cn.jpush.im.android.api.content;

public class TextContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
