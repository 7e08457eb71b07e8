/*
 * Builds and backs an AlertDialog listing a forum's recommended subforums. The constructor fills
 * items with the forum at index 0, then its recommended subforums, then a trailing string, and
 * puts a ListView backed by this adapter into the dialog. getView picks a row layout and holder by
 * each item's type. Subforum rows toggle subscriptions through SubscribeAction, the header
 * dismisses the dialog, and the last row hands off to SeeMoreHolder. On dismiss the items and the
 * dialog are released, after which show() does nothing.
 */
package com.syledor.tapatalkpro.directory.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.syledor.tapatalkpro.action.subscribe.SubscribeAction;
import com.syledor.tapatalkpro.bean.ForumConfig;
import com.syledor.tapatalkpro.bean.Subforum;
import com.syledor.tapatalkpro.bean.TapatalkForum;
import com.syledor.tapatalkpro.cache.ForumCache;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.StringUtil;
import com.syledor.tools.ImageUtils;
import com.tapatalk.chalkbucketcomforums.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendDialogAdapter extends BaseAdapter implements DialogInterface.OnDismissListener {
	private static final String TAG = RecommendDialogAdapter.class.getSimpleName();
	AlertDialog dialog;
	Activity activity;
	private LayoutInflater inflater;
	private List<Object> items;

	public RecommendDialogAdapter(Activity activity, TapatalkForum forum) {
		this.activity = activity;

		ForumConfig forumConfig = ForumCache.getConfig(activity, forum.getId());

		// A cached config that disallows guests ends construction here, leaving dialog and items
		// null so show() does nothing; a missing config does not block the dialog.
		if (forumConfig != null && !forumConfig.isGuestOkay()) {
			return;
		}

		// header forum, its recommended subforums, then a trailing "see more" row
		items = new ArrayList<>();
		items.add(forum);
		items.addAll(forum.getRecommendSubforums());
		// Any item that is neither a forum nor a Subforum renders as the see-more row, so only its
		// position matters, not the string's content.
		items.add("see more");

		inflater = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		dialog = new AlertDialog.Builder(activity).create();
		ListView listView = new ListView(activity);
		// The divider color follows the theme and is taken from a color resource as a drawable.
		if (ThemeSettings.isLightTheme(this.activity)) {
			listView.setDivider(this.activity.getResources().getDrawable(
					R.color.text_gray_b4));
		} else {
			listView.setDivider(this.activity.getResources().getDrawable(
					R.color.background_black_3e));
		}
		listView.setAdapter(this);
		// Zero spacing on all four sides so the list fills the dialog.
		dialog.setView(listView, 0, 0, 0, 0);
		dialog.setOnDismissListener(this);
	}

	public final void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (getItem(i) instanceof TapatalkForum) {
			ForumHeaderHolder tag;
			// A convert view is reused only when its tag holds the matching holder type, since the
			// three row layouts differ.
			if (view != null && view.getTag() instanceof ForumHeaderHolder) {
				tag = (ForumHeaderHolder) view.getTag();
			} else {
				view = inflater.inflate(R.layout.layout_recommend_subforums_header, viewGroup, false);
				tag = new ForumHeaderHolder(this, view);
			}

			final TapatalkForum forum = (TapatalkForum) getItem(i);
			ImageUtils.displayImageWithFallback(
					tag.adapter.activity,
					forum.getIconUrl(),
					tag.iconView,
					ThemeSettings.isLightTheme(tag.adapter.activity) ? R.drawable.forum_defaulticon : R.drawable.forum_defaulticon_dark);
			tag.nameView.setText(forum.getName());

			tag.titleArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					tag.adapter.dialog.dismiss();
				}
			});
		} else if (getItem(i) instanceof Subforum) {
			SubforumHolder tag;
			if (view != null && view.getTag() instanceof SubforumHolder) {
				tag = (SubforumHolder) view.getTag();
			} else {
				view = inflater.inflate(R.layout.recommend_subforum_item_layout, viewGroup, false);
				tag = new SubforumHolder(this, view);
				view.setTag(tag);
			}

			// Index 0 always holds the parent forum, which is used for subscription state and
			// actions.
			final TapatalkForum forum = (TapatalkForum) items.get(0);
			final Subforum item = (Subforum) getItem(i);

			tag.nameView.setText(item.getName());
			if (StringUtil.isEmpty(item.getParentForumName())) {
				tag.descriptionView.setVisibility(View.GONE);
			} else {
				tag.descriptionView.setVisibility(View.VISIBLE);
				tag.descriptionView.setText(item.getParentForumName());
			}

			if (forum.isSubscribed(item)) {
				tag.followIcon.setImageResource(R.drawable.search_following);
			} else {
				tag.followIcon.setImageResource(R.drawable.search_follow);
			}

			// The icon flips right after subscribe or unsubscribe is called, without waiting for
			// any result; the current state is re-read from forum.isSubscribed on each click.
			tag.followArea.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					SubscribeAction subscribeAction = new SubscribeAction(tag.adapter.activity);
					if (forum.isSubscribed(item)) {
						subscribeAction.unsubscribe(forum, item);
						tag.followIcon.setImageResource(R.drawable.search_follow);
					} else {
						subscribeAction.subscribe(forum, item, 1);
						tag.followIcon.setImageResource(R.drawable.search_following);
					}
				}
			});
		} else {
			SeeMoreHolder tag;
			if (view != null && view.getTag() instanceof SeeMoreHolder) {
				tag = (SeeMoreHolder) view.getTag();
			} else {
				view = inflater.inflate(R.layout.searchlist_seemore, viewGroup, false);
				tag = new SeeMoreHolder(this, view);
				view.setTag(tag);
			}

			tag.bindForum((TapatalkForum) items.get(0));
		}
		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Drops the rows and the dialog once it closes, so a later show() does nothing.
		items.clear();
		items = null;
		dialog = null;
	}
}
