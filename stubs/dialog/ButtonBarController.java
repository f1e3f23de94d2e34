// Stands in for appcompat's AlertController button state (package-private); internal, the app never reaches it.
package dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class ButtonBarController {
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message firstButtonMessage;
    public Message secondButtonMessage;
    public Message thirdButtonMessage;
    public Handler handler;
    public Object dialog;
}
