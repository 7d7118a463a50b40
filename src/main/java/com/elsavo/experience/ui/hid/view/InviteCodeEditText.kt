/*
 * Keeps the field in the shape of up to four groups of four letters or digits joined by hyphens.
 * After each edit the whole text is checked against that shape. Only text that fails is rebuilt
 * from its first 16 letters and digits, uppercased, with a hyphen after each group of four.
 */
package com.elsavo.experience.ui.hid.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

class InviteCodeEditText(context: Context?, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatEditText(context!!, attrs), TextWatcher {
    init {
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        var valid = true
        // 19 is 16 code characters plus three hyphens.
        valid = valid and (editable.length <= 19)
        for (i in 0..editable.length - 1) {
            // Positions 4, 9 and 14 must be hyphens, and every other position a letter or digit.
            if (i > 0 && (i + 1) % 5 == 0) {
                valid = valid and ('-' == editable[i])
            } else valid =
                valid and Character.isLetterOrDigit(editable[i])
        }
        if (!valid) {
            // Detached so the replace below does not call this method again.
            removeTextChangedListener(this)
            val len = editable.length
            val token = CharArray(16)
            var index = 0
            var token_index = 0
            while (index < editable.length && token_index < 16) {
                val ch = editable[index]
                if (Character.isLetterOrDigit(ch)) {
                    token[token_index++] = ch.uppercaseChar()
                }
                index++
            }
            val output = StringBuilder()
            for (i in 0..15) {
                // Slots past the last copied character are still NUL and are skipped.
                if (token[i] != '\u0000') {
                    output.append(token[i])
                    // A hyphen follows positions 3, 7 and 11, so "abcd1234e" becomes
                    // "ABCD-1234-E".
                    if (i > 0 && i < 15 && (i + 1) % 4 == 0) {
                        output.append('-')
                    }
                }
            }
            editable.replace(0, len, output.toString())
            addTextChangedListener(this)
        }
    }
}
