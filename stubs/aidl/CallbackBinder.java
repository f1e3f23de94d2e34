// Stands in for the Custom Tabs AIDL callback interface; internal, the app never reaches it.
package aidl;

public interface CallbackBinder {
}
