package com.gs.xjsyh.inface.edittext;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a number with spaces while it is typed: mobile 3-4-4 ("138 1234 5678"), bank card
 * 4-4-4-..., ID card 6-8-4. The constructor limits the field to maxLength characters (spaces
 * included) and installs the watcher on it; readers remove the spaces before using the number.
 * Deleting a space also deletes the character in front of it, so backspace is never stuck on a
 * space. The field must accept spaces (e.g. inputType phone or text).
 */
public class AddSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        bankCardNumberType, mobilePhoneNumberType, IDCardNumberType
    }

    private final EditText editText;
    private SpaceType spaceType;
    /**
     * Set while afterTextChanged rewrites the text, so its own edits neither re-enter it nor count
     * as a deleted space.
     */
    private boolean formatting;
    /** Index of a lone space the user just deleted, else -1. */
    private int deletedSpaceAt = -1;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        // setFilters replaces any filters already on the field, including a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
        // Regroups text already in the field at once, since the new type may place its spaces
        // differently.
        afterTextChanged(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only a single deleted character that is a space counts; deleting or pasting several
        // characters is left as typed.
        if (!formatting && count == 1 && after == 0 && s.charAt(start) == ' ') {
            deletedSpaceAt = start;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || spaceType == null) {
            return;
        }
        formatting = true;
        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0) {
            cursor = s.length();
        }
        // Also removes the character in front of the deleted space, e.g. deleting the space at 3
        // of "138 1234" removes the '8' at 2 and leaves the cursor at 2. At index 0 there is
        // nothing in front of it.
        if (deletedSpaceAt > 0 && deletedSpaceAt <= s.length()) {
            s.delete(deletedSpaceAt - 1, deletedSpaceAt);
            cursor = deletedSpaceAt - 1;
        }
        deletedSpaceAt = -1;

        // The cursor is kept as the number of characters before it, because regrouping moves
        // spaces but not characters.
        int charsBeforeCursor = 0;
        for (int i = 0; i < cursor && i < s.length(); i++) {
            if (s.charAt(i) != ' ') {
                charsBeforeCursor++;
            }
        }
        String raw = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (spaceBefore(i)) {
                grouped.append(' ');
            }
            grouped.append(raw.charAt(i));
        }
        // The text is replaced only when the grouping differs.
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
        }
        // Puts the cursor after the same character as before, e.g. 4 characters before it in
        // "1381234" land at 5 in "138 1234".
        int position = 0;
        for (int seen = 0; position < s.length() && seen < charsBeforeCursor; position++) {
            if (s.charAt(position) != ' ') {
                seen++;
            }
        }
        Selection.setSelection(s, position);
        formatting = false;
    }

    /** Whether a space goes in front of the character at this index of the bare number. */
    private boolean spaceBefore(int index) {
        switch (spaceType) {
            case mobilePhoneNumberType:
                // 3-4-4: "13812345678" becomes "138 1234 5678".
                return index == 3 || index == 7;
            case IDCardNumberType:
                // 6-8-4: 18 characters become groups of 6, 8 and 4.
                return index == 6 || index == 14;
            default:
                // Groups of 4: 16 characters become four groups of 4.
                return index > 0 && index % 4 == 0;
        }
    }
}
