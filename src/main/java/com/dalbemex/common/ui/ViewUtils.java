/*
 * Null-tolerant setters and getters for views. Each write checks the view for null first. For
 * visibility, checked state and clickable state, the call is skipped when the value already
 * matches. The size helpers edit the view's existing layout params in place and apply them again.
 * The getters return a fallback for a null view: empty text, false, 12 or 0.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.common.util.StringHelper;

public final class ViewUtils {

    public static String getTextOf(TextView tv) {
        // The text is converted with toString, so spans and styling are dropped.
        return (tv != null) ? tv.getText().toString() : "";
    }


    public static void setVisibility(View view, int toVisibility) {
        if (null != view) {
            int oldVisibility = view.getVisibility();
            if (oldVisibility != toVisibility) {
                view.setVisibility(toVisibility);
            }
        }
    }

    public static void setVisible(View view, boolean visible) {
        // false maps to GONE, not INVISIBLE, so the hidden view also gives up its layout space.
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public static void setSize(View view, int width, int height) {
        if (null != view) {
            // The view must already have layout params: they are written before the try block,
            // which guards only setLayoutParams.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width;
            lp.height = height;
            try {
                view.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setOnClick(View view, View.OnClickListener clickListener) {
        if (null != view) {
            view.setOnClickListener(clickListener);
        }
    }

    public static void setTag(View view, Object tag) {
        if (null != view) {
            view.setTag(tag);
        }
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (null != view) {
            if (view.isChecked() != checked) {
                view.setChecked(checked);
            }
        }
    }


    public static void setHintRes(EditText view, int resId) {
        if (null != view) {
            Context context = view.getContext();
            String string = ResourceUtils.getString(context, resId);
            // The hint resource is resolved against the view's own context.
            view.setHint(string);
        }
    }


    public static void setHint(EditText view, String hint) {
        if (null != view) {
            view.setHint(hint);
        }
    }


    public static void setTextRes(TextView view, int resId) {
        if (null != view) {
            // resId values 0, 1 and 2 set fixed texts and are never looked up as resources; any
            // other value is resolved as a string resource.
            switch (resId) {
                case 0:
                    view.setText("保密");
                    break;
                case 1:
                    view.setText("男");
                    break;
                case 2:
                    view.setText("女");
                    break;
                default:
                    view.setText(ResourceUtils.getString(view.getContext(), resId));
            }
        }
    }


    public static void setFormattedRes(TextView view, int stringId, Object... arguments) {
        if (null != view) {
            String format = ResourceUtils.getString(view.getContext(), stringId);
            CharSequence text = StringHelper.format(format, arguments);
            view.setText(text);
        }
    }

    public static void addWatcher(TextView textView, TextWatcher watch) {
        // A null watcher is ignored and is not passed to the TextView.
        if (null != textView && null != watch) {
            textView.addTextChangedListener(watch);
        }
    }

    public static void setText(TextView textView, CharSequence cs) {
        if (null != textView) {
            textView.setText(cs);
        }
    }

    public static void setTextString(TextView textView, String text) {
        if (null != textView) {
            textView.setText(text);
        }
    }

    public static void setFormattedString(TextView view, String text, Object... arguments) {
        if (null != view) {
            CharSequence cs = StringHelper.format(text, arguments);
            view.setText(cs);
        }
    }


    public static boolean isVisible(View view) {
        // INVISIBLE and GONE both count as not visible, and so does a null view.
        return view != null ? view.getVisibility() == View.VISIBLE : false;
    }

    public static boolean isBoxChecked(CheckBox box) {
        return box != null ? box.isChecked() : false;
    }

    public static int getTextSizePx(TextView view) {
        if (null != view) {
            // getTextSize returns pixels as a float, and the cast truncates it, so 37.5 becomes
            // 37. The 12 returned for a null view is a plain number and is not scaled to the
            // screen density.
            return (int) view.getTextSize();
        } else {
            return 12;
        }

    }

    public static void clearFocus(View view) {
        if (view != null) view.clearFocus();
    }

    public static void setHeight(View view, int toHeight) {
        if (null != view) {
            // Same precondition as setSize: the layout params must exist. Any failure inside
            // setLayoutParams is swallowed without a trace.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = toHeight;
            try {
                view.setLayoutParams(lp);
            } catch (Exception e) {
            }
        }

    }

    public static void setEnabledState(View view, boolean enabled) {
        if (null != view) {
            view.setEnabled(enabled);
        }
    }

    public static void requestFocusIfNot(View view) {
        if (view != null) {
            if (!view.isFocused()) {
                // Focusable is set only when the view was not already focused, and before the
                // request, which a view that is not focusable ignores.
                view.setFocusable(true);
                view.requestFocus();
            }
        }
    }

    public static void setWidth(View view, int width) {
        if (null != view) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width;
            try {
                view.setLayoutParams(lp);
            } catch (Exception e) {
            }
        }
    }

    public static void setClickableState(View view, boolean clickable) {
        if (null != view) {
            if (view.isClickable()!=clickable) {
                view.setClickable(clickable);
            }
        }

    }

    public static void makeFocusable(View view) {
        if (null != view) {
            view.setFocusable(true);
        }
    }

    public static void setWrapHeight(View view) {
        // The new WRAP_CONTENT height takes effect on the next layout pass, which setLayoutParams
        // requests.
        setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public static void setMatchWidth(View view) {
        setWidth(view, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public static int getViewWidth(View view) {
        if (null != view) {
            // getWidth stays 0 until the view has been laid out, the same value returned for a
            // null view.
            return view.getWidth();
        }
        return 0;
    }
}
