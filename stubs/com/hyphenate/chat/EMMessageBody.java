// Small working replacement for Easemob's EMMessageBody: the content of a chat message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
