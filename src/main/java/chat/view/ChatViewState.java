/*
 * Moxy view state for the conversation screen. Each ConversationView call is wrapped in a command,
 * handed to the command queue, and then forwarded to every attached view. All commands use
 * AddToEndSingleStrategy, so the queue keeps only the latest command of each kind. A view that
 * attaches later is brought up to date by replaying those commands through apply. The four show
 * methods share one pattern, and each nested command keeps the argument it replays.
 */
package chat.view;

import app.chat.model2.ChatConversation;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ChatViewState extends MvpViewState<ConversationView> implements ConversationView {

    @Override
    public void showMessages(List messages) {
        ChatViewState.ShowMessagesCommand showMessagesCommand = new ChatViewState.ShowMessagesCommand(messages);
        // Queues the command before delivery so it survives even with no view attached; the
        // strategy drops any earlier command of this type first.
        this.viewCommands.beforeApply(showMessagesCommand);
        // With no view attached this returns early, skipping both delivery and afterApply; the
        // queued command waits for the next view.
        if (this.hasNotView()) {
            return;
        }

        // Delivers straight to each attached view, not through the command.
        for(ConversationView view : this.views) {
            view.showMessages(messages);
        }

        // Returns the command to the queue's strategy once every view has received it.
        this.viewCommands.afterApply(showMessagesCommand);
    }

    @Override
    public void showPageProgress(boolean show) {
        ChatViewState.ShowPageProgressCommand showPageProgressCommand = new ChatViewState.ShowPageProgressCommand(show);
        this.viewCommands.beforeApply(showPageProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for(ConversationView view : this.views) {
            view.showPageProgress(show);
        }

        this.viewCommands.afterApply(showPageProgressCommand);
    }

    @Override
    public void showConversationInfo(final ChatConversation conversation) {
        ChatViewState.ShowConversationInfoCommand showConversationInfoCommand = new ChatViewState.ShowConversationInfoCommand(conversation);
        this.viewCommands.beforeApply(showConversationInfoCommand);
        if (this.hasNotView()) {
            return;
        }

        for(ConversationView view : this.views) {
            view.showConversationInfo(conversation);
        }

        this.viewCommands.afterApply(showConversationInfoCommand);
    }

    @Override
    public void showMembers(List members) {
        ChatViewState.ShowMembersCommand showMembersCommand = new ChatViewState.ShowMembersCommand(members);
        this.viewCommands.beforeApply(showMembersCommand);
        if (this.hasNotView()) {
            return;
        }

        for(ConversationView view : this.views) {
            view.showMembers(members);
        }

        this.viewCommands.afterApply(showMembersCommand);
    }

    /**
     * Keeps the list so that a view attaching later receives the same messages through apply.
     */
    public class ShowMessagesCommand extends ViewCommand<ConversationView> {
        public final List messages;

        ShowMessagesCommand(List messages) {
            // The string is the command's tag, and the strategy class decides how it sits among
            // earlier queued commands.
            super("showMessages", AddToEndSingleStrategy.class);
            this.messages = messages;
        }

        public void dispatch(ConversationView view) {
            view.showMessages(this.messages);
        }

        /**
         * Moxy calls this when replaying queued commands to a view; it simply delegates to
         * dispatch.
         */
        @Override
        public void apply(ConversationView view) {
            dispatch(view);
        }
    }

    public class ShowPageProgressCommand extends ViewCommand<ConversationView> {
        public final boolean show;

        ShowPageProgressCommand(boolean show) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void dispatch(ConversationView view) {
            view.showPageProgress(this.show);
        }

        @Override
        public void apply(ConversationView view) {
            dispatch(view);
        }
    }

    public class ShowConversationInfoCommand extends ViewCommand<ConversationView> {
        public final ChatConversation info;

        ShowConversationInfoCommand(ChatConversation info) {
            super("showConversationInfo", AddToEndSingleStrategy.class);
            this.info = info;
        }

        public void dispatch(ConversationView view) {
            view.showConversationInfo(info);
        }

        @Override
        public void apply(ConversationView view) {
            dispatch(view);
        }
    }

    public class ShowMembersCommand extends ViewCommand<ConversationView> {
        public final List members;

        ShowMembersCommand(List members) {
            super("showMembers", AddToEndSingleStrategy.class);
            this.members = members;
        }

        public void dispatch(ConversationView view) {
            view.showMembers(members);
        }

        @Override
        public void apply(ConversationView view) {
            dispatch(view);
        }
    }
}
