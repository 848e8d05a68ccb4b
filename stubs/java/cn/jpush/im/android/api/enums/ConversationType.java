// Stand-in for JMessage's ConversationType (in-process IM, see JMessageClient): this IM only makes
// single (one-to-one) conversations; group exists because the app compares with it.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
