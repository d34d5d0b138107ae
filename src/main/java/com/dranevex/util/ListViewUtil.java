package com.dranevex.util;

public class ListViewUtil
{
}
