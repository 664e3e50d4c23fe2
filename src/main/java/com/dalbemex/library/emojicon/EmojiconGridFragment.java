/*
 * Builds its view in code: a seven-column GridView whose adapter lists Symbols.DATA, with the
 * fragment itself as the click listener. A click takes the Emojicon at the clicked position and
 * passes it to the listener, if one is set. The listener lives only in a field, so it has to be
 * set again on any new instance of the fragment.
 */
package com.dalbemex.library.emojicon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dalbemex.library.emojicon.emoji.Emojicon;
import com.dalbemex.library.emojicon.emoji.Symbols;

/**
 * A grid of the Symbols emojis; a click goes to the listener set by the host.
 */
public class EmojiconGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private OnEmojiconClickedListener onEmojiconClickedListener;

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = new GridView(inflater.getContext());
        // The number of rows follows from the size of Symbols.DATA; for example, 30 emojis fill 5
        // rows, and the last row holds 2.
        grid.setNumColumns(7);
        grid.setAdapter(new EmojiconAdapter(inflater.getContext()));
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onEmojiconClickedListener != null) {
            // getItemAtPosition goes to the adapter, so the item is the Emojicon at that index of
            // Symbols.DATA.
            onEmojiconClickedListener.onEmojiconClicked((Emojicon) parent.getItemAtPosition(position));
        }
    }

    /** Each cell is a centred text of the emoji. */
    static class EmojiconAdapter extends ArrayAdapter<Emojicon> {
        EmojiconAdapter(Context context) {
            // Resource id 0 works because getView is overridden and never inflates a layout.
            super(context, 0, Symbols.DATA);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are always TextViews made below, so the cast holds. A reused cell
            // keeps its gravity and text size, and only its text is replaced.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            view.setText(getItem(position).getEmoji());
            return view;
        }
    }
}
