/*
 * A labelled text field that inflates an EditText with a hint label and an error label, and
 * configures them from XML attributes. These cover hint and error text, divider, accent and text
 * colors, input type, line count or length limit, single-line mode and the keyboard action. The
 * accent color tints the labels and the field's underline while it has focus, and the divider
 * color tints the underline otherwise. setError, showError and hideError control the error label,
 * and setting text from code hides any shown error.
 */
package com.evralio.deidev_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

public class DeidevEditText extends LinearLayout {

    public EditText editText;
    public TextView hintView;
    public TextView errorView;

    public int accentColor;
    public int dividerColor;
    public int textColor;

    public DeidevEditText(Context context) {
        super(context);
        initViews();
    }

    public DeidevEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray styledArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DeidevEditText, 0, 0);
        try {
            String hintText = styledArray.getString(1);
            // A null hint becomes a single space for both the label and the field.
            hintView.setText(hintText == null ? " " : hintText);
            editText.setHint(hintText == null ? " " : hintText);

            String errorMessage = styledArray.getString(0);
            errorView.setText(errorMessage == null ? " " : errorMessage);

            dividerColor = styledArray.getColor(3, getResources().getColor(R.color.global_dividers));
            accentColor = styledArray.getColor(4, getResources().getColor(R.color.global_accent));
            // The colors and views must be ready before this call, because it installs the focus
            // listener on the field.
            applyFocusColors(accentColor, dividerColor);

            textColor = styledArray.getColor(5, getResources().getColor(R.color.global_secondary_text));
            editText.setTextColor(textColor);
            editText.setHintTextColor(textColor);

            // Applied before the line settings; defaults to plain text.
            int inputType = styledArray.getInt(9, InputType.TYPE_CLASS_TEXT);
            editText.setInputType(inputType);

            // -1 means the attribute was not given. A line count takes priority, so the length
            // limit and single-line attribute are then ignored; for example, lines=3 with
            // maxLength=10 gives a three-line field with no length filter.
            int editLines = styledArray.getInteger(7, -1);
            if (editLines != -1) { //set lines
                editText.setSingleLine(false);
                editText.setLines(editLines);
            } else { // manage text length
                int editMaxLength = styledArray.getInteger(6, -1);
                if(editMaxLength!= -1)
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editMaxLength)});
                boolean activeSingleLine = styledArray.getBoolean(8, false);
                // Only a single-line setting the layout gives is applied, so a field left at the
                // default keeps the single line that its input type sets.
                if (styledArray.hasValue(8))
                    editText.setSingleLine(activeSingleLine);
            }

            // Defaults to true, so the keyboard shows Next unless the layout sets false, which
            // gives Done.
            boolean activeNextIME = styledArray.getBoolean(2, true);
            int imeOption = activeNextIME ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
            editText.setImeOptions(imeOption);

        } catch (Exception e) {
            // A failure stops the remaining attributes from being applied; the array is still
            // recycled.
            e.printStackTrace();
        } finally {
            styledArray.recycle();
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * Clears the error state; does nothing if the views were never inflated. Its callers are text
     * watchers, so it leaves the text as typed.
     */
    public void clear() {
        if (editText != null) {
            hideError();
        }
    }

    public void hideError() {
        errorView.setVisibility(INVISIBLE);
    }

    public void hideHint() {
        hintView.setVisibility(INVISIBLE);
    }

    public final void initViews() {
        inflate(getContext(), R.layout.deidev_edit_text, this);
        editText = (EditText) findViewById(R.id.editText);
        hintView = (TextView) findViewById(R.id.superHint);
        errorView = (TextView) findViewById(R.id.errorMsg);
    }

    public final void applyFocusColors(final int focusColor, final int unfocusColor) {
        // Replaces any focus listener set earlier on the inner EditText.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // SRC_ATOP tints the background drawable's pixels but keeps their alpha.
                editText.getBackground().setColorFilter(hasFocus ? focusColor : unfocusColor, PorterDuff.Mode.SRC_ATOP);
            }
        });
        // Applies the unfocused tint at once, before any focus change happens.
        editText.getBackground().setColorFilter(unfocusColor, PorterDuff.Mode.SRC_ATOP);
        hintView.setTextColor(focusColor);
        errorView.setTextColor(focusColor);
    }

    public void showError() {
        errorView.setVisibility(VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getError() {
        return errorView.getText().toString();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void showHint() {
        hintView.setVisibility(VISIBLE);
    }

    public String getVisibleError() {
        // Separates a shown error from text left in a hidden label, returning null when the label
        // is hidden.
        if (errorView.getVisibility() == View.VISIBLE) {
            return errorView.getText().toString();
        } else {
            return null;
        }
    }

    public void setError(CharSequence error) {
        errorView.setText(error);
        // Null hides the label; an empty but non-null string still shows it.
        if (error != null) showError();
        else hideError();
    }

    public void setText(CharSequence text) {
        // The error is hidden first; setting the text then also notifies any added text watchers.
        hideError();
        editText.setText(text);
    }
}
