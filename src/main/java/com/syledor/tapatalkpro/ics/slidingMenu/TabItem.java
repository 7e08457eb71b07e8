/*
 * Models one entry of the sliding menu as a serializable value: a label, a menu id, a normal and a
 * selected icon resource, plus a name, a value, an order, pops, an unread count and a selection
 * flag. Two static factories build items. One maps a rebranding tab's name to a fixed menu id and
 * icons. The other maps a fixed menu id to a string resource and icons, with an optional
 * rebranding tab that can supply icons and override the label. Both pick icons by asking
 * ThemeSettings whether the light theme is active, and equality depends only on the menu id.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.Context;

import com.syledor.tapatalkpro.bean.ForumStatus;
import com.syledor.tapatalkpro.byo.RebrandingTab;
import com.syledor.tapatalkpro.settings.ThemeSettings;
import com.syledor.tapatalkpro.util.StringUtil;
import com.tapatalk.chalkbucketcomforums.R;

import java.io.Serializable;

public class TabItem
  implements Serializable
{
  private static final long serialVersionUID = -8330381032587748407L;
  private String mDisplayName;
  private int mIconRes;
  private int mIconSelected;
  private int mMenuId;
  private String mName;
  private int mOrder;
  private int pops;
  /**
   * A new item starts unselected with no unread count.
   */
  private boolean isSelected = false;
  private int unRead = 0;
  private String mValue;
  
  public TabItem(String displayName, int menuId)
  {
    this.mDisplayName = displayName;
    this.mMenuId = menuId;
  }
  
  /**
   * Matches the tab name case-insensitively, so the tab's name must not be null. In the light
   * theme the item gets lightIcon, otherwise darkIcon. The selected icon is the same in both
   * themes. SUBSCRIBED keeps the initial darkIcon. PROFILE gets no icons but menu id 1010, and any
   * unlisted name gets no icons and menu id 0. The label always comes from the tab's display name.
   */
  public static TabItem getRebrandingTabItem(Context context, RebrandingTab tab, ForumStatus forumStatus)
  {
    int darkIcon = R.drawable.menu_ic_sub_new;
    int selectedIcon = 0;
    String name = tab.getName();
    String value = tab.getValue();
    int lightIcon;
    int menuId;
    if (name.equalsIgnoreCase("PROFILE"))
    {
      lightIcon = 0;
      menuId = 1010;
      darkIcon = 0;
    }
    else if (name.equalsIgnoreCase("SUBSCRIBED"))
    {
      menuId = 1019;
      lightIcon = R.drawable.menu_ic_sub_new_select;
      selectedIcon = R.drawable.menu_ic_sub_new;
    }
    else if (name.equalsIgnoreCase("PARTICIPATED"))
    {
      menuId = 1014;
      darkIcon = R.drawable.menu_partici_topics_new;
      selectedIcon = R.drawable.menu_partici_topics_new;
      lightIcon = R.drawable.menu_partici_topics_new_select;
    }
    else if (name.equalsIgnoreCase("UNREAD"))
    {
      menuId = 1013;
      lightIcon = R.drawable.menu_unread_topics_new_select;
      darkIcon = R.drawable.menu_unread_topics_new;
      selectedIcon = R.drawable.menu_unread_topics_new;
    }
    else if (name.equalsIgnoreCase("TIMELINE"))
    {
      menuId = 1016;
      lightIcon = R.drawable.menu_timeline_topics_new_select;
      darkIcon = R.drawable.menu_timeline_topics_new;
      selectedIcon = R.drawable.menu_timeline_topics_new;
    }
    else if (name.equalsIgnoreCase("BROWSE"))
    {
      lightIcon = R.drawable.menu_forum_all_new_select;
      selectedIcon = R.drawable.menu_forum_all_new;
      menuId = 7003;
      darkIcon = R.drawable.menu_forum_all_new;
    }
    else if (name.equalsIgnoreCase("BLOG"))
    {
      lightIcon = R.drawable.menu_ic_blog_new_select;
      menuId = 1201;
      selectedIcon = R.drawable.menu_ic_blog_new;
      darkIcon = R.drawable.menu_ic_blog_new;
    }
    else
    {
      darkIcon = 0;
      lightIcon = 0;
      menuId = 0;
    }
    // Example: name "unread" matches UNREAD, giving menu id 1013, and in a dark theme the icon is
    // menu_unread_topics_new.
    TabItem item = new TabItem(tab.getDisplayName(), menuId);
    item.setValue(value);
    item.setName(name);
    if (ThemeSettings.isLightTheme(context)) {
      item.setIconRes(lightIcon);
    } else {
      item.setIconRes(darkIcon);
    }
    item.setIconSelected(selectedIcon);
    return item;
  }
  
  public static TabItem getTabItem(Context context, int menuId)
  {
    return getTabItem(context, menuId, null);
  }
  
  /**
   * Each known menu id sets a string-resource label and four icons, and the theme then picks the
   * light or dark pair. Case 1032 sets no selected dark icon, so it keeps its initial logout
   * drawable. The tab argument only matters for unknown ids, where it can supply icons, and
   * afterwards, where it overrides the label, value and name.
   */
  public static TabItem getTabItem(Context context, int menuId, RebrandingTab tab)
  {
    int selectedDarkIcon = R.drawable.slidingmenu_logout;
    int darkIcon = 0;
    String displayName;
    int lightIcon;
    int selectedLightIcon;
    switch (menuId)
    {
    case 1011: 
      displayName = context.getString(R.string.ics_slidingmenu_search);
      lightIcon = R.drawable.menu_ics_search;
      selectedLightIcon = R.drawable.menu_search_select;
      darkIcon = R.drawable.menu_search_dark;
      selectedDarkIcon = R.drawable.menu_search_select_dark;
      break;
    case 1022: 
      displayName = context.getString(R.string.chat_name);
      lightIcon = R.drawable.ic_instant_pm;
      selectedLightIcon = R.drawable.ic_instant_pm_select;
      darkIcon = R.drawable.ic_instant_pm_dark;
      selectedDarkIcon = R.drawable.ic_instant_pm_select_dark;
      break;
    case 1026: 
      displayName = context.getString(R.string.register);
      lightIcon = R.drawable.menu_register;
      selectedLightIcon = R.drawable.menu_register_select;
      darkIcon = R.drawable.menu_register_dark;
      selectedDarkIcon = R.drawable.menu_register_select_dark;
      break;
    case 1027: 
      {
        // Runs StringUtil.refreshState as a side effect every time an item with this id is built,
        // before the label is read.
        StringUtil.refreshState();
        displayName = context.getString(R.string.login);
        selectedDarkIcon = R.drawable.menu_moderation_select_dark;
        selectedLightIcon = R.drawable.menu_moderation_select;
        lightIcon = R.drawable.menu_moderation;
        darkIcon = R.drawable.menu_moderation_dark;
        break;
      }
    case 1028: 
      displayName = context.getString(R.string.whosonline);
      lightIcon = R.drawable.menu_people;
      selectedLightIcon = R.drawable.menu_people_selet;
      darkIcon = R.drawable.menu_people_dark;
      selectedDarkIcon = R.drawable.menu_people_selet_dark;
      break;
    case 1029: 
      displayName = context.getString(R.string.Settings);
      lightIcon = R.drawable.menu_setting;
      selectedLightIcon = R.drawable.menu_setting_select;
      darkIcon = R.drawable.menu_setting_dark;
      selectedDarkIcon = R.drawable.menu_setting_select_dark;
      break;
    case 1032: 
      displayName = context.getString(R.string.logout_tapatalkId);
      darkIcon = R.drawable.slidingmenu_logout_dark;
      lightIcon = R.drawable.slidingmenu_logout;
      selectedLightIcon = R.drawable.slidingmenu_logout;
      break;
    case 1035: 
      displayName = context.getString(R.string.PMAdapter_message);
      lightIcon = R.drawable.menu_message;
      selectedLightIcon = R.drawable.menu_message_select;
      darkIcon = R.drawable.menu_message_dark;
      selectedDarkIcon = R.drawable.menu_message_select_dark;
      break;
    case 1038: 
      displayName = context.getString(R.string.MoreAdapter_mstring_4);
      selectedDarkIcon = R.drawable.menu_moderation_select_dark;
      selectedLightIcon = R.drawable.menu_moderation_select;
      lightIcon = R.drawable.menu_moderation;
      darkIcon = R.drawable.menu_moderation_dark;
      break;
    case 2002: 
      displayName = context.getString(R.string.recommend_actionbar_title);
      lightIcon = R.drawable.menu_home;
      selectedLightIcon = R.drawable.menu_home_select;
      darkIcon = R.drawable.menu_home_dark;
      selectedDarkIcon = R.drawable.menu_home_select_dark;
      break;
    default: 
      // For an id not in the switch, a tab named WEB or SUB-FORUM (any case) gets its own icons
      // and uses the tab name as the label. Otherwise the item has no icons and an empty label.
      // darkIcon keeps its initial 0 either way on that fallback path.
      if (tab != null)
      {
        displayName = tab.getName();
        if (displayName.equalsIgnoreCase("WEB"))
        {
          lightIcon = R.drawable.menu_web;
          selectedLightIcon = R.drawable.menu_web_select;
          darkIcon = R.drawable.menu_web_dark;
          selectedDarkIcon = R.drawable.menu_web_select_dark;
          break;
        }
        if (displayName.equalsIgnoreCase("SUB-FORUM"))
        {
          lightIcon = R.drawable.menu_subforum;
          selectedLightIcon = R.drawable.menu_subforum_select;
          darkIcon = R.drawable.menu_subforum_dark;
          selectedDarkIcon = R.drawable.menu_subforum_select_dark;
          break;
        }
      }
      selectedDarkIcon = 0;
      selectedLightIcon = 0;
      lightIcon = 0;
      displayName = "";
      break;
    }
    TabItem item = new TabItem(displayName, menuId);
    // Only the pair for the current theme is stored, so an item built before a theme change keeps
    // the old icons until it is rebuilt.
    if (ThemeSettings.isLightTheme(context))
    {
      item.setIconRes(lightIcon);
      item.setIconSelected(selectedLightIcon);
    }
    else
    {
      item.setIconRes(darkIcon);
      item.setIconSelected(selectedDarkIcon);
    }
    // Rebranding tabs override the label and carry their own name and value
    if (tab != null)
    {
      // An empty or missing display name keeps the label chosen above. Example: id 5000 with tab
      // name "web" and display name "News" ends up labelled "News" with the web icons.
      if (!StringUtil.isEmpty(tab.getDisplayName())) {
        item.setDisplayName(tab.getDisplayName());
      }
      item.setValue(tab.getValue());
      item.setName(tab.getName());
    }
    return item;
  }
  
  /**
   * Only the menu id is compared, so two items with different names, labels or values are equal if
   * their ids match. For example, two rebranding items with unlisted names both have id 0 and
   * compare equal, which affects list lookups such as contains and indexOf.
   */
  @Override
  public boolean equals(Object other)
  {
    return (other != null) && ((other instanceof TabItem)) && (((TabItem)other).getMenuId() == this.mMenuId);
  }
  
  public String getDisplayName()
  {
    return this.mDisplayName;
  }
  
  public int getIconRes()
  {
    return this.mIconRes;
  }
  
  public int getIconSelected()
  {
    return this.mIconSelected;
  }
  
  public int getMenuId()
  {
    return this.mMenuId;
  }
  
  /**
   * Never returns null: an unset name reads as an empty string.
   */
  public String getName()
  {
    return this.mName == null ? "" : this.mName;
  }
  
  public int getOrder()
  {
    return this.mOrder;
  }
  
  public int getPops()
  {
    return this.pops;
  }
  
  public int getUnRead()
  {
    return this.unRead;
  }
  
  /**
   * Unlike getName, this returns null when no value was set.
   */
  public String getValue()
  {
    return this.mValue;
  }
  
  public boolean isSelected()
  {
    return this.isSelected;
  }
  
  public void setDisplayName(String displayName)
  {
    this.mDisplayName = displayName;
  }
  
  public void setIconRes(int iconRes)
  {
    this.mIconRes = iconRes;
  }
  
  public void setIconSelected(int iconSelected)
  {
    this.mIconSelected = iconSelected;
  }
  
  public void setMenuId(int menuId)
  {
    this.mMenuId = menuId;
  }
  
  public void setName(String name)
  {
    this.mName = name;
  }
  
  public void setOrder(int order)
  {
    this.mOrder = order;
  }
  
  public void setPops(int pops)
  {
    this.pops = pops;
  }
  
  public void setSelected(boolean isSelected)
  {
    this.isSelected = isSelected;
  }
  
  public void setUnRead(int unRead)
  {
    this.unRead = unRead;
  }
  
  public void setValue(String value)
  {
    this.mValue = value;
  }
}
