package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the FancyToast library, which no registry here serves: a plain Toast whose
 * background colour tells the five types apart. Only the members the app calls.
 */
public class FancyToast extends Toast {

    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;

    private static final int[] COLOURS = {0, 0xFF2E7D32, 0xFFF9A825, 0xFFC62828, 0xFF1565C0, 0xFF424242};

    private FancyToast(Context context) {
        super(context);
    }

    /**
     * The showIcon flag is ignored and no icon is drawn, unlike the library, which shows the
     * type's icon when it is true; a type outside 1 to 5 throws ArrayIndexOutOfBoundsException
     * here.
     */
    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean showIcon) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(COLOURS[type]);
        text.setPadding(32, 16, 32, 16);
        Toast toast = new FancyToast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
