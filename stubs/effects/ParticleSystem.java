// Stands in for an unidentified looping library effect; internal, the app never reaches it.
package effects;

import android.animation.Animator;

public abstract class ParticleSystem {
    public Animator animator;

    public abstract void prepare();
}
