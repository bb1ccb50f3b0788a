/*
 * Builds a chat input bar: an edit field, an add button that swaps with a send button, and a
 * hidden grid panel of three attachment entries. The constructor inflates the layout, binds the
 * views, fills the panel's item list and installs listeners on the edit field. Clicking the add
 * button shows the divider, toggles the panel and hides the keyboard. Clicking or focusing the
 * edit field closes the panel through hideDataView. Panel state lives only in dataView's
 * visibility, which isDataViewVisible reads back.
 */
package com.ralritor.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralritor.R;
import com.ralritor.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天框.
 *
 */

public class ChatBoxView extends LinearLayout {

    /**
     * Shown by the add button and hidden only by hideDataView, so it stays visible after the add
     * button closes the panel.
     */
    @BindView(R.id.divider_view)
    TextView dividerView;

    /**
     * Grid panel whose visibility is the open or closed state of the attachment panel.
     */
    @BindView(R.id.data_view)
    RecyclerView dataView;

    @BindView(R.id.imageView7)
    ImageView imageView7;

    /**
     * Swapped with mSendView by the text watcher: it is visible only while the edit field is
     * empty.
     */
    @BindView(R.id.add_view)
    ImageView addView;

    @BindView(R.id.imageView9)
    ImageView imageView9;

    @BindView(R.id.editText3)
    EditText editText3;

    @BindView(R.id.send_view)
    TextView mSendView;

    /**
     * Filled once in the constructor; the adapter reads it by position for both count and binding.
     */
    private List<ChatItem> chatItems;

    private Context context;

    public ChatBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        chatItems = new ArrayList<>();

        this.context = context;
        // Inflated with attachToRoot false and then added by hand, so root is this layout's single
        // child and carries its own layout params.
        View root = LayoutInflater.from(context).inflate(R.layout.view_chat_box, this, false);
        // Fills the annotated fields from root and wires the add button click; this must come
        // before the dataView and editText3 calls below, or those fields are still null.
        ButterKnife.bind(this, root);
        addView(root);

        chatItems.add(new ChatItem(R.drawable.chat_1, "相册"));
        chatItems.add(new ChatItem(R.drawable.chat_2, "拍照"));
        chatItems.add(new ChatItem(R.drawable.chat_4, "位置"));
        // Four columns for three entries, so the single row leaves its last cell empty.
        dataView.setLayoutManager(new GridLayoutManager(context, 4));

        dataView.setAdapter(new ChatBoxAdapter());

        // Focus change does not fire when the field already has focus, so this click listener
        // covers a tap on an already focused field while the panel is open.
        editText3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDataViewVisible()) {
                    hideDataView();
                }
            }
        });

        editText3.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && isDataViewVisible()) {
                    hideDataView();
                }
            }
        });

        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps each button's space; a null or empty text, e.g.
                // after the last character is deleted, brings the add button back.
                if (null != s && s.length() > 0) {
                    addView.setVisibility(INVISIBLE);
                    mSendView.setVisibility(VISIBLE);
                } else {
                    addView.setVisibility(VISIBLE);
                    mSendView.setVisibility(INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.add_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_view:
                // Trace: with the panel open, a click hides the panel but still sets the divider
                // VISIBLE.
                dividerView.setVisibility(View.VISIBLE);
                if (dataView.getVisibility() == View.VISIBLE) {
                    dataView.setVisibility(View.GONE);
                } else {
                    dataView.setVisibility(View.VISIBLE);
                }
                // The keyboard is hidden on both the opening and the closing click.
                if (KeyboardUtils.isKeyboardShowing(context)) {
                    KeyboardUtils.hideKeyboard(context, editText3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only VISIBLE counts as open; GONE and INVISIBLE both read as closed.
     */
    public boolean isDataViewVisible() {
        return dataView.getVisibility() == View.VISIBLE;
    }

    private class ChatBoxAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public int getItemCount() {
            return chatItems.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Position indexes chatItems directly, so it stays valid only while getItemCount reports
         * the same list size.
         */
        public void bindItem(ItemViewHolder holder, int position) {
            holder.imageView.setImageResource(chatItems.get(position).getImageRes());
            holder.textView.setText(chatItems.get(position).getLabel());
        }

        public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching gives the item the grid's layout
            // params and leaves attaching to RecyclerView.
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_box, parent, false));
        }
    }

    /**
     * Looks up the icon and label views once per item view so rebinding does not search the view
     * tree again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_view);
            textView = (TextView) view.findViewById(R.id.text_view);
        }
    }

    /**
     * Icon resource id and label pair, fixed at construction.
     */
    private class ChatItem {
        private int imageRes;

        private String label;

        public ChatItem(int imageRes, String label) {
            this.imageRes = imageRes;
            this.label = label;
        }

        public int getImageRes() {
            return imageRes;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Closes the panel and its divider together; the edit field's click and focus listeners call
     * it whenever the panel is open.
     */
    public void hideDataView() {
        dividerView.setVisibility(GONE);
        dataView.setVisibility(GONE);
    }
}
