/*
 * Wraps a TypedArray of styled attributes together with its Context. Color state lists and
 * drawables given as resource references are resolved through AppCompatResources, and fonts
 * through ResourcesCompat; other getters pass straight through to the TypedArray. Instances come
 * from the obtain factories, each calling a Context.obtainStyledAttributes overload. recycle
 * releases the array, and nothing may be read from the wrapper afterward.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

public class TypedArrayWrapper {
    public final Context context;
    /**
     * Created lazily by getFont and reused as scratch space on later font lookups.
     */
    public TypedValue cachedValue;
    public final TypedArray typedArray;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, int resid, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(resid, attrs));
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs));
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean getBoolean(int index, boolean defaultValue) {
        return this.typedArray.getBoolean(index, defaultValue);
    }

    public int getColor(int index, int defaultValue) {
        return this.typedArray.getColor(index, defaultValue);
    }

    public ColorStateList getColorStateList(int index) {
        // Prefers loading by resource id through AppCompatResources. It falls back to the TypedArray
        // when there is no id or the lookup returns null.
        if (this.typedArray.hasValue(index)) {
            // getResourceId returns the default 0 when the value is not a resource reference, such
            // as an inline color literal.
            int resourceId = this.typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(this.context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        // Also reached when the attribute is missing, in which case TypedArray returns null.
        return this.typedArray.getColorStateList(index);
    }

    /**
     * Converts the dimension to pixels by truncation, whereas getDimensionPixelSize rounds.
     */
    public int getDimensionPixelOffset(int index, int defaultValue) {
        return this.typedArray.getDimensionPixelOffset(index, defaultValue);
    }

    public int getDimensionPixelSize(int index, int defaultValue) {
        return this.typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public Drawable getDrawable(int index) {
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList, this returns AppCompatResources' result directly, with no
                // fallback if that result is null.
                return AppCompatResources.getDrawable(this.context, resourceId);
            }
        }
        // Reached for inline values or missing attributes, so the TypedArray decodes them itself.
        return this.typedArray.getDrawable(index);
    }

    /**
     * Only resource references are resolved here; an inline or missing value gives null, with no
     * TypedArray fallback as in getDrawable.
     */
    public Drawable getVectorDrawable(int index) {
        Drawable drawable = null;
        if (this.typedArray.hasValue(index)) {
            int resourceId = this.typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                drawable = AppCompatResources.getDrawable(this.context, resourceId);
            }
        }
        return drawable;
    }

    public float getFloat(int index, float defaultValue) {
        return this.typedArray.getFloat(index, defaultValue);
    }

    public Typeface getFont(int index, int style, ResourcesCompat.FontCallback fontCallback) {
        // Fonts are read only by resource reference; id 0 returns null before the scratch
        // TypedValue is created.
        int resourceId = this.typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.cachedValue == null) {
            this.cachedValue = new TypedValue();
        }
        // The shared TypedValue is passed as a scratch buffer; style and fontCallback go to
        // ResourcesCompat unchanged.
        return ResourcesCompat.getFont(this.context, resourceId, this.cachedValue, style, fontCallback);
    }

    public int getInt(int index, int defaultValue) {
        return this.typedArray.getInt(index, defaultValue);
    }

    public int getInteger(int index, int defaultValue) {
        return this.typedArray.getInteger(index, defaultValue);
    }

    /**
     * Unlike the pixel getters, this also accepts match_parent and wrap_content, which come back
     * as their negative layout constants.
     */
    public int getLayoutDimension(int index, int defaultValue) {
        return this.typedArray.getLayoutDimension(index, defaultValue);
    }

    public int getResourceId(int index, int defaultValue) {
        return this.typedArray.getResourceId(index, defaultValue);
    }

    public String getString(int index) {
        return this.typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return this.typedArray.getText(index);
    }

    public CharSequence[] getTextArray(int index) {
        return this.typedArray.getTextArray(index);
    }

    /**
     * Exposes the same TypedArray, so recycling through either object affects both.
     */
    public TypedArray getWrappedArray() {
        return this.typedArray;
    }

    public boolean hasValue(int index) {
        return this.typedArray.hasValue(index);
    }

    /**
     * Returns the array to the system for reuse; any later read through this wrapper is invalid.
     */
    public void recycle() {
        this.typedArray.recycle();
    }
}
