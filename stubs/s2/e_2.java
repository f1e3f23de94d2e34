// Stand-in for a UMP internal type (internal; the form branch is unreachable).
package s2;

public class e_2 {
}
