// Stand-in for com.bumptech.glide.manager.RequestManagerTreeNode (R8 name k).
package com.bumptech.glide.manager;

public interface k {
}
