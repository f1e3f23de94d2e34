// Stand-in for recyclerview's FastScroller (internal; only ScrollHandler kinds other than 0 name it).
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FastScroller {
    public RecyclerView recyclerView;
    public int viewHeight;
    public int viewWidth;
    public int minimumSize;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int state;
    public int verticalThumbCenter;
    public int verticalThumbHeight;
    public int horizontalThumbCenter;
    public int horizontalThumbWidth;

    public abstract void setState(int state);
}
