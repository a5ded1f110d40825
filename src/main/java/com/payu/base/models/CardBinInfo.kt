package com.payu.base.models

class CardBinInfo
