// Stand-in for Play services' common Logger (type only).
package common;

public class Logger {
}
