/*
 * ArrayAdapter over drawable resource ids that shows each entry as a bare ImageView, using the id
 * as its background, in a spinner's closed view and in its dropdown. Both overrides ignore
 * convertView and the parent, so each call creates a new ImageView.
 */
package app.reminder.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 *　アイコンアダプタ
 */
public final class IconAdapter extends ArrayAdapter<Integer> {
    public IconAdapter(@NonNull Context context, int resource, @NonNull Integer[] objects) {
        super(context, resource, objects);
    }

    /**
     * アイコンを生成する。
     * @param position 位置
     * @return ビュー
     */
    public ImageView createIcon(int position) {
        ImageView iv = new ImageView(getContext());
        // getItem returns an Integer. requireNonNull turns a null entry into an immediate
        // NullPointerException before the value is unboxed to the int resource id.
        iv.setBackgroundResource(Objects.requireNonNull(getItem(position)));
        // WRAP_CONTENT on both axes sizes the view to its background drawable.
        iv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return iv;
    }

    /**
     * スピナーのセレクタエリア用
     */
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows use the same bare icon as the closed view.
        return createIcon(position);
    }

    /**
     * スピナーの選択中アイテム表示枠用
     */
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createIcon(position);
    }
}
