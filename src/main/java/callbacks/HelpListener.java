package callbacks;

/**
 * Host of the menu-side screens (tutorial, help tour, mode builder); MainActivity implements it and
 * pops those screens off its back stack.
 */
public interface HelpListener {
}
