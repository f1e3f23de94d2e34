/*
 * Value key that pairs a name with a WorkState; two keys are equal when both fields match, and the
 * hash combines them as 31 times the name's hash plus the state's hash.
 */
package app.scheduler;

import work.WorkState;

public final class CacheKey {
  public String name;
  public WorkState state;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CacheKey)) return false;
    CacheKey that = (CacheKey) o;
    if (this.state != that.state) return false;
    return this.name.equals(that.name);
  }

  @Override
  public final int hashCode() {
    return (31 * name.hashCode()) + state.hashCode();
  }
}
