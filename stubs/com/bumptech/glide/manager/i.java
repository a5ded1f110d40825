// Stand-in for Glide's support request-manager fragment (R8 name com.bumptech.glide.manager.i).
package com.bumptech.glide.manager;

public class i {
}
