package app.binding;

import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text and spinner adapters the bindings call, under one name; each hands on to the
 * library's binding adapter.
 */
public final class BindingHelpers {
    private BindingHelpers() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    public static void setSpinnerListener(AdapterView view, AdapterViewBindingAdapter.OnItemSelected selected,
            AdapterViewBindingAdapter.OnNothingSelected nothingSelected, InverseBindingListener attrChanged) {
        AdapterViewBindingAdapter.setOnItemSelectedListener(view, selected, nothingSelected, attrChanged);
    }

    public static void setSelectedPosition(AdapterView view, int position) {
        AdapterViewBindingAdapter.setSelectedItemPosition(view, position);
    }
}
