/*
 * Renders the options dialog's keys as text rows, each with an icon picked for the current theme.
 * It reads the owner dialog's options list directly, so edits to that list show in the rows.
 * Recycled rows reuse the view holder stored in their tag instead of being inflated again.
 */
package com.syledor.tapatalkpro.ics.slidingMenu.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syledor.tapatalkpro.util.ThemeUtil;
import com.syledor.tapatalkpro.util.display.DensityUtil;
import com.tapatalk.chalkbucketcomforums.R;

final class LoginOptionsAdapter extends BaseAdapter {

    final LoginOptionsDialog owner;

    LoginOptionsAdapter(LoginOptionsDialog loginOptionsDialog) {
        this.owner = loginOptionsDialog;
    }

    @Override
    public int getCount() {
        // The owner's options must be set before the adapter is used, or this throws on a null
        // list.
        return owner.options.size();
    }

    @Override
    public Object getItem(int position) {
        return (Object) owner.options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, matching the dialog's click handler, which also maps picks
        // by position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoginOptionViewHolder viewHolder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(owner.getActivity())
                            .inflate(R.layout.forummenuitem, parent, false);
            // The inflated layout root must itself be a TextView, because it is cast directly.
            viewHolder = new LoginOptionViewHolder(this, (TextView) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LoginOptionViewHolder) convertView.getTag();
        }
        String item = this.owner.options.get(position);
        // An unknown key keeps drawableRes at 0, which clears any icon left on a recycled row, but
        // the label keeps the text from its previous use.
        int drawableRes = 0;
        switch (item) {
            case "login":
                viewHolder.label.setText(R.string.onboarding_login);
                drawableRes =
                        ThemeUtil.pickThemeDrawable(owner.getActivity(), R.drawable.menu_moderation, R.drawable.menu_moderation_dark);
                break;
            case "register":
                viewHolder.label.setText(R.string.register);
                drawableRes =
                        ThemeUtil.pickThemeDrawable(
                                owner.getActivity(),
                                R.drawable.slidingmenu_sgin_light,
                                R.drawable.slidingmenu_sgin_dark);
                break;
            case "cancel":
                viewHolder.label.setText(R.string.not_now);
                drawableRes =
                        ThemeUtil.pickThemeDrawable(owner.getActivity(), R.drawable.menu_notnow, R.drawable.menu_notnow_dark);
                break;
        }
        viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        // The padding is 10 dp converted to pixels for the device's density.
        viewHolder.label.setCompoundDrawablePadding(DensityUtil.dpToPx(owner.getActivity(), 10.0F));

        return convertView;
    }
}
