// Stands in for the Custom Tabs AIDL callback interface; internal, no job reaches it.
package aidl;

public interface CallbackBinder {
}
