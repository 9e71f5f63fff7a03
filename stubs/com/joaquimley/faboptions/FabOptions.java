// Stand-in for the FabOptions UI library (not served here): a row with one button per item of the
// menu, each with the item's id and its title as the word, all delivering to one click listener.
package com.joaquimley.faboptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class FabOptions extends LinearLayout {
    private OnClickListener listener;

    public FabOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonsMenu(int menuId) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuId, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button button = new Button(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setOnClickListener(listener);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setBackgroundColor(Context context, int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }
}
