// Stand-in for the Alibaba mobileim SDK kit (not served by any registry): answers logins locally;
// its contact service sends no contact events, so it takes the contact listeners and keeps none.
package com.alibaba.mobileim;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.conversation.IYWConversationService;

import java.util.ArrayList;
import java.util.List;

public class YWIMKit {
    private final IYWConversationService conversationService = new IYWConversationService();
    private final ContactService contactService = new ContactService();
    private final LoginService loginService = new LoginService();

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public ContactService getContactService() {
        return contactService;
    }

    public LoginService getLoginService() {
        return loginService;
    }

    public List<String> getLoginAccountList() {
        return loginService.accounts;
    }

    public void setEnableNotification(boolean enable) {
    }

    /**
     * appKey is ignored in this stub, and the intent opens StandInActivity showing the peer id as
     * plain text rather than an SDK chat screen.
     */
    public Intent getChattingActivityIntent(String imId, String appKey) {
        return StandInActivity.intent(YWAPI.application, "Chat with peer id " + imId);
    }

    public Intent getConversationActivityIntent() {
        return StandInActivity.intent(YWAPI.application, "Conversation list");
    }

    public static class ContactService {
        public void addContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
        }

        public void removeContactOperateNotifyListener(IYWContactOperateNotifyListener listener) {
        }

        public void addContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        }

        public void removeContactCacheUpdateListener(IYWContactCacheUpdateListener listener) {
        }
    }

    public static class LoginService {
        private final List<String> accounts = new ArrayList<>();

        public void login(YWLoginParam param, IWxCallback callback) {
            if (TextUtils.isEmpty(param.userId) || TextUtils.isEmpty(param.password)) {
                callback.onError(1, "empty user id or password");
                return;
            }
            accounts.remove(param.userId);
            accounts.add(param.userId);
            callback.onSuccess();
        }

        public void logout(IWxCallback callback) {
            accounts.clear();
            callback.onSuccess();
        }
    }
}
