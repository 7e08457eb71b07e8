package com.syledor.tapatalkpro.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.braunster.chatsdk.dao.BThread;
import com.braunster.chatsdk.dao.core.DaoCore;
import com.syledor.tapatalkpro.activity.directory.ics.TabFragment;
import com.syledor.tapatalkpro.manager.ChatRoomActions;
import com.tapatalk.chalkbucketcomforums.R;

/**
 * A forum's chat tab: the forum's group chat room, with a button to join or leave it. The forum
 * screen shows its quick layout while this tab is selected.
 */
public class ChatFragment extends TabFragment {

    /** The forum screen shows its quick layout on this tab. */
    public boolean hasQuickLayout = true;

    int forumId;
    boolean fromForum;
    private TextView nameView;
    private Button joinButton;

    /** fromForum: the tab is a page of the forum screen. */
    public static ChatFragment newInstance(int forumId, boolean fromForum) {
        ChatFragment fragment = new ChatFragment();
        fragment.forumId = forumId;
        fragment.fromForum = fromForum;
        Bundle args = new Bundle();
        args.putInt("forumId", forumId);
        args.putBoolean("fromForum", fromForum);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey("forumId")) {
            forumId = args.getInt("forumId");
            fromForum = args.getBoolean("fromForum");
        }
        View view = inflater.inflate(R.layout.chat_fragment_layout, container, false);
        nameView = (TextView) view.findViewById(R.id.title);
        joinButton = (Button) view.findViewById(R.id.positive_btn);
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRoomListBean room = room();
                if (ChatRoomManager.isJoined(room.getRoomId())) {
                    ChatRoomActions.leaveRoom(room);
                } else {
                    ChatRoomActions.joinRoom(getActivity(), room);
                }
                refresh();
            }
        });
        refresh();
        return view;
    }

    private ChatRoomListBean room() {
        String roomId = ChatRoomManager.getInstance().getChatRoomId(forumId);
        BThread thread = DaoCore.fetchEntityWithEntityID(BThread.class, roomId);
        ChatRoomListBean room = new ChatRoomListBean();
        room.setRoomId(roomId);
        room.setRoomName(thread == null || thread.getName() == null ? getTitle() : thread.getName());
        return room;
    }

    /** Shows the room's name and whether the user is in it. */
    @Override
    public void refresh() {
        if (nameView == null) return;
        ChatRoomListBean room = room();
        nameView.setText(room.getRoomName());
        joinButton.setText(ChatRoomManager.isJoined(room.getRoomId()) ? R.string.chat_leave : R.string.chat_join);
    }

    /** Nothing of this tab takes the back key. */
    public boolean handleBackPressed() {
        return false;
    }
}
