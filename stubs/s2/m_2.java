// Stand-in for UMP's consent form (internal; the form branch is unreachable).
package s2;

public class m_2 {
}
