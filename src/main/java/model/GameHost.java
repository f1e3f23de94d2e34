package model;

/**
 * Host of a game board (PlayActivity). The in-game dialogs cast their attach context to it.
 */
public interface GameHost {
}
