package tik.tok.tik.booster.tikliker.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView that layouts use for styled texts. No font is named, so it draws in the default one.
 */
public class TextViewFont extends TextView {
    /**
     * Only the layout-inflation constructor exists, so building one in code also needs an
     * AttributeSet.
     */
    public TextViewFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
